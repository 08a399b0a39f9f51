/*
 * Creates a DiskCache from the long j, the file system, the path and the IO dispatcher, and also
 * keeps the file system in its own field.
 */
package app.diskcache;

import D8.FileSystem;
import D8.Path;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DiskCacheOpener {
  public final FileSystem fileSystem;
  public final DiskCache cache;

  public DiskCacheOpener(long j, FileSystem fileSystem, Path path, CoroutineDispatcher ioDispatcher) {
    this.fileSystem = fileSystem;
    this.cache = new DiskCache(j, fileSystem, path, ioDispatcher);
  }

}
