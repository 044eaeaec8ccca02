/*
 * Singleton JSON flag for the "video_intro" key, with a VideoIntroTypeToken passed to
 * JsonCacheSource as its type.
 */
package app.debug.flags;

import com.google.gson.reflect.TypeToken;

import tech.torravel.fastingapp.data.remote_config.VideoIntroTypeToken;
import tech.torravel.fastingapp.data.remote_config.model.IntroVideoEntity;

public final class VideoIntro extends JsonCacheSource {
	public static final VideoIntro INSTANCE = new VideoIntro(FeatureFlag.VIDEO_INTRO, (TypeToken) (new VideoIntroTypeToken()));

	public VideoIntro(FeatureFlag flag, TypeToken token) {
		super(flag, token);
	}

	/**
	 * Takes no input and returns a new IntroVideoEntity built from the same four literals on every
	 * call, so no two results are the same object.
	 */
	@Override
	public Object decode() { return (new IntroVideoEntity("off", "ID", "URL", "URL")); }

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof VideoIntro)) {
			return false;
		} else {
			VideoIntro that = (VideoIntro)other;
			return true;
		}
	}

	@Override
	public int hashCode() {
		return 1423670812;
	}

	@Override
	public String toString() {
		return "VideoIntro";
	}
}
