/*
 * Per-key cache record holding two clean paths, two matching .tmp dirty paths, two lengths and the
 * flags that gate newEditor. newEditor returns a DiskCacheEditor and increments successCount only
 * when the entry is readable, is not a zombie, has no currentEditor and every clean file passes
 * fileSystem.g0; a failing file instead sends the entry to removeEntry and returns null.
 */
package app.diskcache;

import app.db.tasks.PendingEdit;

import D8.Path;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskCacheEntry {
  public boolean readable;
  public boolean zombie;
  public PendingEdit currentEditor;
  public int successCount;
  public final DiskCache cache;
  public final String key;
  public final long[] lengths;
  public final ArrayList cleanFiles;
  public final ArrayList dirtyFiles;

  public DiskCacheEntry(DiskCache cache, String key) {
    this.cache = cache;
    this.key = key;
    this.lengths = new long[2];
    this.cleanFiles = new ArrayList(2);
    this.dirtyFiles = new ArrayList(2);
    StringBuilder name = new StringBuilder(key + '.');
    int truncateTo = name.length();
    // For key abc, directory.d gets abc.0 and abc.1 for the clean files and abc.0.tmp and
    // abc.1.tmp for the dirty ones; setLength restores the abc. prefix each round.
    for (int i = 0; i < 2; i++) {
      name.append(i);
      cleanFiles.add(this.cache.directory.d(name.toString()));
      name.append(".tmp");
      dirtyFiles.add(this.cache.directory.d(name.toString()));
      name.setLength(truncateTo);
    }
  }

  public final DiskCacheEditor newEditor() {
    if (!readable || currentEditor != null || zombie) return null;
    ArrayList fileSystem = cleanFiles;
    int i = 0;
    int i2 = fileSystem.size();
    for ( ; i < i2; ++i) {
      Path file = (Path) fileSystem.get(i);
      DiskCache cache = this.cache;
      if (!cache.fileSystem.g0(file)) {
        try {
          // lets the compiler accept the IOException catch below
          if (false) {
            throw (IOException) null;
          }
          cache.removeEntry(this);
        } catch (IOException e) {
          // a failed removal is ignored
        }
        return null;
      }
    }
    successCount = successCount+1;

    return new DiskCacheEditor(this.cache, this);
  }
}
