/*
 * Forwards close to a DiskCacheEditor, whose done flag makes repeat closes do nothing.
 */
package app.diskcache;

import java.io.Closeable;

public final class EditorCloser implements Closeable {
  public final DiskCacheEditor editor;

  public EditorCloser(DiskCacheEditor editor) {
    this.editor = editor;
  }

  @Override
  public final void close() {
    this.editor.close();
  }
}
