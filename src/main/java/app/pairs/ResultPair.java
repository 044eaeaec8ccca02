package app.pairs;

import concurrent.CoroutineUtils;
import org.jetbrains.annotations.NotNull;
import utils.FileUtils;

/**
 * Holds two values; both references are final and never change after construction, though the
 * objects they point to may.
 */
public final class ResultPair {

    @NotNull
    public final FileUtils first;

    @NotNull
    public final CoroutineUtils second;

    public ResultPair(@NotNull FileUtils first, @NotNull CoroutineUtils second) {
        this.first = first;
        this.second = second;
    }
}
