/*
 * Names a string resource together with its format arguments as a LabelProvider. getLabel looks up
 * the text through Compose's stringResource inside its own replaceable group. Equality and hashing
 * depend on both the id and the argument list.
 */
package app.core2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import java.util.Collections;
import java.util.List;

/**
 * A label given as a string resource, formatted with its arguments when there are any.
 */
public final class ResourceText extends LabelProvider {
  private final int resId;
  private final List<Object> formatArgs;

  public ResourceText(int resId) {
    // With no arguments the list is empty, so getLabel passes a zero-length array.
    this(resId, Collections.emptyList());
  }

  public ResourceText(int resId, List<Object> formatArgs) {
    this.resId = resId;
    this.formatArgs = formatArgs;
  }

  public final int getResId() {
    return this.resId;
  }

  public final List<Object> getFormatArgs() {
    return this.formatArgs;
  }

  @Override
  public final String getLabel(Composer composer) {
    composer.startReplaceableGroup(1835118287);
    String label = StringResources_androidKt.stringResource(this.resId, this.formatArgs.toArray(), composer, 64);
    composer.endReplaceableGroup();
    return label;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ResourceText)) {
      return false;
    }
    ResourceText other = (ResourceText) object;
    return this.resId == other.resId && this.formatArgs.equals(other.formatArgs);
  }

  @Override
  public final int hashCode() {
    // For resId 2 and an empty list this gives 2*31 + 1 = 63, because an empty List hashes to 1.
    return this.resId * 31 + this.formatArgs.hashCode();
  }

  @Override
  public final String toString() {
    return "ResourceText(resId=" + this.resId + ", formatArgs=" + this.formatArgs + ")";
  }
}
