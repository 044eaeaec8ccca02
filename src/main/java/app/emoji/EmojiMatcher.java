package app.emoji;

import app.dispatch6.MetadataNode;
import app.flatbuffer.FlatTableReader;
import app.tables.FlatTableAccessor;

import java.util.Arrays;

/**
 * Walks a codepoint trie one codepoint at a time. Mode 0 uses EmojiTrieNode nodes and every other
 * mode uses MetadataNode nodes. rootNode must be of the type that matches the mode, or the casts
 * throw ClassCastException.
 */
public final class EmojiMatcher {
	
	public final int mode;
	public int state;
	public Object currentNode;
	public final Object rootNode;
	
	public int lastCodepoint;
	public int matchDepth;
	
	public final boolean allowsExclusions;
	public final int[] exclusions;
	
	public Object pendingNode;
	
	public EmojiMatcher(Object rootNode, boolean allowExclusions, int[] exclusions, int mode) {
		this.mode = mode;
		state = 1;
		this.rootNode = rootNode;
		this.currentNode = rootNode;
		
		this.allowsExclusions = allowExclusions;
		this.exclusions = exclusions;
	}
	
	/**
	 * Returns 1 when no sequence is in progress after this codepoint and 2 while a sequence
	 * continues. It returns 3 when a finished match has been stored in pendingNode and the matcher
	 * has been reset.
	 */
	public final int process(int codepoint) {
		switch (mode) {
			case 0:
				return processLatin(codepoint);
			default:
				return processDefault(codepoint);
		}
	}
	
	private int processLatin(int codepoint) {
		EmojiTrieNode child;
		if (((EmojiTrieNode) this.currentNode).children == null) {
			child = null;
		} else {
			child = (EmojiTrieNode) ((EmojiTrieNode) this.currentNode).children.get(codepoint);
		}

		// This value is kept only on the path that stores a completed match in pendingNode.
		int result = 3;
		if (state != 2) {
			//state == 1 (parser cannot reach state 0 while processing)
			if (child == null) {
				//not part of a sequence, ready to start new one
				reset();
				result = 1;
			} else {
				//codepoint begins a new sequence
				state = 2;
				this.currentNode = child;
				matchDepth = 1;
				result = 2;
			}

		} else {
			//in the middle of processing a sequence
			if (child != null) {
				//in middle of, and continuing a sequence
				this.currentNode = child;
				matchDepth++;
				result = 2;
			} else {
				//in middle of, and terminating a sequence
				if (codepoint == 0xFE0E) {
					//text-style variation selector ends the match
					reset();
					result = 1;
				} else if (codepoint != 0xFE0F) {
					//codepoint does not match sequence - check for match to have been done
					if (((EmojiTrieNode)this.currentNode).metadata != null) {
						// A sequence of two or more codepoints is accepted as soon as its node has
						// metadata. A single codepoint must also pass matchesEmoji.
						if (matchDepth != 1) {
							pendingNode = (EmojiTrieNode) this.currentNode;
							reset();
						} else {
							//a single codepoint must itself qualify as emoji
							if (matchesEmoji()) {
								pendingNode = (EmojiTrieNode) this.currentNode;
								reset();
							} else {
								reset();
								result = 1;
							}
						}
					} else {
						//no match
						reset();
						result = 1;
					}
				} else {
					//emoji-style variation selector keeps the sequence pending
					result = 2;
				}
			}
		}
		
		// This is recorded after the decision, so matchesEmoji during this call still sees the
		// previous codepoint, such as a 0xFE0F just before the terminator.
		lastCodepoint = codepoint;
		return result;
	}
	
	/**
	 * Same state machine as processLatin, but over MetadataNode. Both must keep the same rules so
	 * that process behaves the same in every mode.
	 */
	private int processDefault(int codepoint) {
		MetadataNode temp;
		if (((MetadataNode) this.currentNode).children == null) {
			temp = null;
		} else {
			temp = (MetadataNode) ((MetadataNode) this.currentNode).children.get(codepoint);
		}

		int result = 3;
		if (state != 2) {
			//state == 1 (parser cannot reach state 0 while processing)
			if (temp == null) {
				//not part of a sequence, ready to start new one
				reset();
				result = 1;
			} else {
				//codepoint begins a new sequence
				state = 2;
				this.currentNode = temp;
				matchDepth = 1;
				result = 2;
			}

		} else {
			//in the middle of processing a sequence
			if (temp != null) {
				//in middle of, and continuing a sequence
				this.currentNode = temp;
				matchDepth++;
				result = 2;
			} else {
				//in middle of, and terminating a sequence
				if (codepoint == 0xFE0E) {
					//text-style variation selector ends the match
					reset();
					result = 1;
				} else if (codepoint != 0xFE0F) {
					//codepoint does not match sequence - check for match to have been done
					if (((MetadataNode)this.currentNode).metadata != null) {
						if (matchDepth != 1) {
							pendingNode = (MetadataNode) this.currentNode;
							reset();
						} else {
							//a single codepoint must itself qualify as emoji
							if (matchesEmoji()) {
								pendingNode = (MetadataNode) this.currentNode;
								reset();
							} else {
								reset();
								result = 1;
							}
						}
					} else {
						//no match
						reset();
						result = 1;
					}
				} else {
					//emoji-style variation selector keeps the sequence pending
					result = 2;
				}
			}
		}
		
		lastCodepoint = codepoint;
		return result;
	}

	/**
	 * True when the sequence in progress would be accepted if it ended now. It uses the same test
	 * as the terminating branch of process, and the && order keeps matchesEmoji from running on
	 * null metadata.
	 */
	public final boolean canEmit() {
		boolean canEmit = false;
		switch (mode) {
			case 0:
				canEmit =
					(state == 2)
							&& ((EmojiTrieNode) this.currentNode).metadata != null
							&& (matchDepth > 1 || matchesEmoji());
				break;
			default:
				canEmit =
					(state == 2)
							&& ((MetadataNode) this.currentNode).metadata != null
							&& (matchDepth > 1 || matchesEmoji());
		}
		
		return canEmit;
	}
	
	/**
	 * Leaves pendingNode and lastCodepoint unchanged.
	 */
	public final void reset() {
		switch (mode) {
			case 0:
				resetLatin();
				break;
			default:
				resetDefault();
		}
	}
	
	private void resetLatin() {
		this.state = 1;
		this.currentNode = (EmojiTrieNode) this.rootNode;
		this.matchDepth = 0;
	}
	
	private void resetDefault() {
		this.state = 1;
		this.currentNode = (MetadataNode) this.rootNode;
		this.matchDepth = 0;
	}
	
	/**
	 * Reads the metadata of currentNode, so that metadata must be non-null. The result is true if
	 * the byte field is set, or the previous codepoint was 0xFE0F, or exclusions are allowed and
	 * the first codepoint is not listed. exclusions must be sorted ascending for binarySearch. A
	 * null list accepts every codepoint.
	 */
	public final boolean matchesEmoji() {
		boolean result = false;
		switch (mode) {
			case 0: {
				// byte field 6 of the metadata table flags variation selector support
				FlatTableReader reader = ((EmojiTrieNode) this.currentNode).metadata.getMetadataItem();
				// An offset of 0 means the field is absent and counts as unset.
				int offset = reader.offset(6);
				result =
					(offset != 0 && reader.buffer.get(offset + reader.position) != 0)
						|| lastCodepoint == 0xFE0F
						|| (allowsExclusions
							&& (exclusions == null || Arrays.binarySearch(exclusions, ((EmojiTrieNode) this.currentNode).metadata.getCodepointAt(0)) < 0));
				
				break;
			}
			default: {
				// byte field 6 of the metadata table flags variation selector support
				FlatTableAccessor reader = ((MetadataNode) this.currentNode).metadata.getMetadataItem();
				int offset = reader.offset(6);
				result =
					(offset != 0 && reader.buffer.get(offset + reader.position) != 0)
						|| lastCodepoint == 0xFE0F
						|| (allowsExclusions
							&& (exclusions == null || Arrays.binarySearch(exclusions, ((MetadataNode) this.currentNode).metadata.getCodepointAt(0)) < 0));
			}
		}
		
		return result;
	}
}
