/*
 * Wraps one list that several interfaces read in different ways. It acts as a single keyframe at
 * time 0 whose cues are the whole list, as a registry of FactoryEntry items searched by type, and
 * as a KeyframePair list for animation. It also seeds the result of parsing caption service
 * descriptors from a PES packet. Each use casts the elements to its own type, so the list contents
 * must match the use the caller picks.
 */
package animatable;

import animation.AnimatableValue;
import animation.IndexedValueList;
import animation.MealRepository;

import app.database2.ChannelUtils;

import charset.Charsets2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import keyframe.KeyframePair;

import media.CoroutineUtils;
import media.FormatBuilder;
import media.MediaRequest;

import parsing.ByteReader;
import parsing.PesPacket;

import registry.FactoryEntry;

import state.PageState;

import subtitle.TimedTextSource;

public final class CaptionTrack implements Keyframes, TimedTextSource {
    /**
     * Element type depends on how the instance is used; reading it through the wrong method fails
     * on the cast.
     */
    public final List tracks;

    public CaptionTrack(List list) {
        tracks = list;
    }

    public CaptionTrack() {
        tracks = new ArrayList();
    }

    @Override
    public int indexOfKeyframe(long time) {
        // Negative times give index 0; times at or after 0 give -1.
        return time < 0 ? 0 : -1;
    }


    @Override
    public long getKeyframeTime(int index) {
        ChannelUtils.checkArgument(index == 0);
        return 0;
    }

    @Override
    public List getCues(long time) {
        // Returns the stored list itself, not a copy, for any time from 0 onward.
        return time >= 0 ? tracks : Collections.emptyList();
    }

    @Override
    public int getKeyframeCount() {
        return 1;
    }

    /**
     * The first entry whose type equals cls or is a supertype of it wins, so list order matters.
     * Returns null when nothing matches.
     */
    public synchronized PageState findFactory(Class cls) {
        int size = tracks.size();
        for (int i = 0; i < size; i++) {
            FactoryEntry entry = (FactoryEntry) tracks.get(i);
            if (entry.type.isAssignableFrom(cls)) {
                return entry.value;
            }
        }
        return null;
    }

    // Reads the caption service descriptors (tag 134) into caption formats.
    public List parseCaptionTracks(PesPacket pesPacket) {
        // Each descriptor is a tag byte, a length byte and a body. For a length of 12 read at
        // offset 0, the next descriptor starts at 2 + 12 = 14.
        byte[] data = (byte[]) pesPacket.data;
        // With no tag-134 descriptor, the stored list itself is returned. With several, only the
        // last one's formats survive, since each starts a new list.
        List formats = tracks;
        ByteReader parsableByteArray = new ByteReader(data);
        while (parsableByteArray.bytesLeft() > 0) {
            int descriptorTag = parsableByteArray.readUnsignedByte();
            int nextPosition = parsableByteArray.readUnsignedByte() + parsableByteArray.position;
            if (descriptorTag == 134) {
                formats = new ArrayList();
                // Only the low five bits count services, so at most 31 entries are read.
                int serviceCount = parsableByteArray.readUnsignedByte() & 31;
                for (int i = 0; i < serviceCount; i++) {
                    // Each service entry takes six bytes: a three-byte ASCII language code, a
                    // service byte, a flags byte and one skipped byte.
                    String language = parsableByteArray.readString(3, Charsets2.ASCII);
                    int serviceByte = parsableByteArray.readUnsignedByte();
                    boolean isDigital = true;
                    // The top bit selects digital (708) captions. There the low six bits give the
                    // channel; analog (608) always uses channel 1.
                    if ((serviceByte & 128) == 0) {
                        isDigital = false;
                    }
                    String mimeType;
                    if (isDigital) {
                        mimeType = "application/cea-708";
                        serviceByte &= 63;
                    } else {
                        mimeType = "application/cea-608";
                        serviceByte = 1;
                    }
                    byte flags = (byte) parsableByteArray.readUnsignedByte();
                    parsableByteArray.skipBytes(1);
                    List initializationData = null;
                    if (isDigital) {
                        // Only digital services get initialization data, a single byte set to 1
                        // when flag bit 64 is on and 0 otherwise.
                        if ((flags & 64) != 0) {
                            initializationData = Collections.singletonList(new byte[]{1});
                        } else {
                            initializationData = Collections.singletonList(new byte[]{0});
                        }
                    }
                    FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.mimeType = CoroutineUtils.normalizeMimeType(mimeType);
                    formatBuilder.language = language;
                    formatBuilder.accessibilityChannel = serviceByte;
                    formatBuilder.initializationData = initializationData;
                    formats.add(new MediaRequest(formatBuilder));
                }
            }
            // Jumping to the stored end skips any bytes of the descriptor that were not read.
            parsableByteArray.setPosition(nextPosition);
        }
        return formats;
    }

    @Override
    public AnimatableValue createAnimatableValue() {
        List list = tracks;
        // Fails on an empty list. Only the first keyframe decides which value list is built.
        if (((KeyframePair) list.get(0)).isStatic()) {
            return new IndexedValueList(1, list);
        }
        return new MealRepository(list);
    }

    @Override
    public List getKeyframes() {
        return tracks;
    }

    @Override
    public boolean isStatic() {
        List list = tracks;
        // Static only with exactly one keyframe that is itself static; an empty list gives false.
        if (list.size() == 1 && ((KeyframePair) list.get(0)).isStatic()) {
            return true;
        }
        return false;
    }
}
