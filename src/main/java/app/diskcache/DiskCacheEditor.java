/*
 * Handle created by DiskCacheEntry.newEditor; closing it gives back one successCount under the
 * DiskCache lock and removes a zombie entry once that count reaches zero.
 */
package app.diskcache;

import W7.CatalogCallback;

import java.io.Closeable;

public final class DiskCacheEditor implements Closeable {
  public boolean done;
  public final DiskCache cache;
  public final DiskCacheEntry entry;

  public DiskCacheEditor(DiskCache cache, DiskCacheEntry entry) {
    this.cache = cache;
    this.entry = entry;
  }

  @Override
  public final void close() {
    // done makes close run once, so repeat closes cannot decrement successCount twice.
    if (!done) {
      done = true;
      DiskCache diskCache = this.cache;
      synchronized (diskCache) {
        DiskCacheEntry diskCacheEntry = this.entry;
        if (--diskCacheEntry.successCount == 0 && diskCacheEntry.zombie) {
          CatalogCallback catalogCallback = DiskCache.callback;
          diskCache.removeEntry(diskCacheEntry);
        }
      }
    }
  }


}
