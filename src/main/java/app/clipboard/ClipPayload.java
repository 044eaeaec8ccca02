/*
 * Declares access to a clip's description, content, URI and preview URI, plus a way to clear it.
 */
package app.clipboard;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipPayload {
  ClipDescription getDescription();

  Object getContent();

  Uri getUri();

  void clear();

  Uri getPreviewUri();
}
