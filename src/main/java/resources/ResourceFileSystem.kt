/*
 * Exposes classpath resources as a read-only okio FileSystem. Lookups turn an absolute path into a
 * path relative to ROOT and try each root in turn. The roots are the class-path directories and
 * the classloader's file: URLs for the empty resource name, all read through the system file
 * system. Listings merge results from every root, while metadata and opening take the first root
 * that has the file. Write-style calls throw, and paths rejected by TaskRouter.isNotClassEntry are
 * treated as absent. source goes through the classloader instead of the roots, so it can also
 * reach resources outside the directory roots, such as entries in jar files.
 */
package resources

import app.core.TaskRouter
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.Path.Companion.toPath
import okio.Sink
import okio.Source
import okio.source

internal class ResourceFileSystem(
    private val classLoader: ClassLoader
) : FileSystem() {
    private val systemFileSystem = FileSystem.SYSTEM

    // Lazily search each of the roots of the resource file system.
    private val roots by lazy {
        System.getProperty("java.class.path").split(File.pathSeparator)
            .map { it.toPath(normalize = true) }
            .filter { systemFileSystem.metadataOrNull(it)?.isDirectory == true }
            .map { systemFileSystem to it } +
            classLoader.getResources("").asSequence()
                .filter { it.protocol == "file" }
                .map { url -> systemFileSystem to File(url.toURI()).toOkioPath() }
    }

    @Throws(IOException::class)
    override fun atomicMove(source: Path, target: Path) = throw IOException("$this is read-only")

    @Throws(IOException::class)
    override fun canonicalize(path: Path): Path = ROOT.resolve(path, normalize = true)

    @Throws(IOException::class)
    override fun createDirectory(dir: Path) = throw IOException("$this is read-only")

    @Throws(IOException::class)
    override fun createSymlink(source: Path, target: Path) = throw IOException("$this is read-only")

    @Throws(IOException::class)
    override fun delete(path: Path) = throw IOException("$this is read-only")

    @Throws(FileNotFoundException::class)
    override fun list(dir: Path): List<Path> {
        val relativePath = dir.relativePath()
        val result = mutableSetOf<Path>()
        var found = false
        for ((fileSystem, root) in roots) {
            try {
                // Children are rewritten as absolute paths under ROOT: with root /out/res and
                // child /out/res/img/a.png, stripping the prefix leaves /img/a.png. Backslashes
                // become slashes, and the set drops names that several roots share.
                result += fileSystem.list(root / relativePath)
                    .filter { TaskRouter.isNotClassEntry(it) }
                    .map { ROOT / it.bytes.utf8().removePrefix(root.bytes.utf8()).replace('\\', '/') }
                // found is set once any root lists the directory, even with no entries, so an
                // empty directory gives an empty list, not an error.
                found = true
            } catch (e: IOException) {
                // This root didn't contain 'relativePath'. Keep looking.
            }
        }

        if (!found) throw FileNotFoundException("file not found: $dir")
        return result.toList()
    }

    @Throws(IOException::class)
    override fun listOrNull(dir: Path): List<Path>? {
        val relativePath = dir.relativePath()
        val result = mutableSetOf<Path>()
        var found = false
        for ((fileSystem, root) in roots) {
            try {
                result += fileSystem.list(root / relativePath)
                    .filter { TaskRouter.isNotClassEntry(it) }
                    .map { ROOT / it.bytes.utf8().removePrefix(root.bytes.utf8()).replace('\\', '/') }
                found = true
            } catch (e: IOException) {
                // This root didn't contain 'relativePath'. Keep looking.
            }
        }

        // Same merge as list, but a directory found in no root yields null instead of throwing.
        if (!found) return null
        return result.toList()
    }

    @Throws(IOException::class)
    override fun metadataOrNull(path: Path): FileMetadata? {
        // Filtered-out entries report no metadata, so they look absent to every caller that checks
        // existence this way.
        if (!TaskRouter.isNotClassEntry(path)) return null

        val relativePath = path.relativePath()
        for ((fileSystem, root) in roots) {
            // The first root wins, and the same path under later roots is shadowed.
            fileSystem.metadataOrNull(root / relativePath)?.let {
                return it
            }
        }

        return null
    }

    @Throws(FileNotFoundException::class)
    override fun openReadOnly(file: Path): FileHandle {
        if (!TaskRouter.isNotClassEntry(file)) throw FileNotFoundException("file not found: $file")

        val relativePath = file.relativePath()
        for ((fileSystem, root) in roots) {
            try {
                // A root without the file throws FileNotFoundException and the next root is tried.
                // Any other IOException propagates.
                return fileSystem.openReadOnly(root / relativePath)
            } catch (_: FileNotFoundException) {
                // Keep looking.
            }
        }

        throw FileNotFoundException("file not found: $file")
    }

    @Throws(FileNotFoundException::class)
    override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean): FileHandle =
        throw FileNotFoundException("file not found: $file")

    @Throws(IOException::class)
    override fun appendingSink(file: Path): Sink = throw IOException("$this is read-only")

    @Throws(IOException::class)
    override fun sink(file: Path): Sink = throw IOException("$this is read-only")

    override fun source(file: Path): Source {
        if (!TaskRouter.isNotClassEntry(file)) throw FileNotFoundException("file not found: $file")

        // The leading slash is stripped because ClassLoader resource names have none, e.g.
        // /img/a.png becomes img/a.png.
        val path = ROOT.resolve(file, normalize = false).relativeTo(ROOT).bytes.utf8()
        val inputStream = classLoader.getResourceAsStream(path) ?: throw FileNotFoundException("file not found: $file")
        return inputStream.source()
    }

    private fun Path.relativePath(): String {
        // Normalizes and then drops the leading slash, e.g. /x/../img/a.png gives img/a.png, which
        // each root then resolves against.
        return ROOT.resolve(this, normalize = true).relativeTo(ROOT).bytes.utf8()
    }

    companion object {
        val ROOT = "/".toPath()
    }
}
