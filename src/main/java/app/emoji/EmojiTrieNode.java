/*
 * Builds a codepoint-keyed trie: `insert` descends one level per codepoint of the metadata from
 * `start` to `end` inclusive, creating missing children, and stores the metadata on the node for
 * the last codepoint, so start 0 and end 1 add two levels.
 */
package app.emoji;

import android.util.SparseArray;

public final class EmojiTrieNode {
	
	public final SparseArray children;
	public Flow2 metadata;
	
	public EmojiTrieNode(int capacity) {
		children = new SparseArray<EmojiTrieNode>(capacity);
	}
	
	public final void insert(Flow2 metadata, int start, int end) {
		EmojiTrieNode node;
		final int codepoint = metadata.getCodepointAt(start);
		if (children == null) {
			node = null;
		} else {
			node = (EmojiTrieNode) children.get(codepoint);
		}
		
		if (node == null) {
			node = new EmojiTrieNode(1);
			children.put(metadata.getCodepointAt(start), node);
		}
		
		if (end > start) {
			node.insert(metadata, start + 1, end);
		} else {
			node.metadata = metadata;
		}
	}
}
