/*
 * Forwards writes, flush and close to a delegate sink and turns an IOException from any of them
 * into hasFailed plus one onError call with that exception. After a failure T stops writing, while
 * flush and close still reach the delegate.
 */
package app.diskcache;

import app.navigation.TaggedLambda;

import D8.Buffer;
import D8.ForwardingSink;
import D8.Sink;

import java.io.IOException;

public final class ErrorReportingSink extends ForwardingSink {
  public boolean hasFailed;
  public final TaggedLambda onError;

  public ErrorReportingSink(Sink delegate, TaggedLambda onError) {
    super(delegate);
    this.onError = onError;
  }

  @Override
  public final void T(long j, Buffer source) {
    // Skipping j bytes still consumes the caller's source; for example, a 512-byte write after a
    // failure drops those 512 bytes.
    if (this.hasFailed) {
      source.skip(j);
      return;
    }
    try {
      // lets the compiler accept the IOException catch below
      if (false) {
        throw (IOException) null;
      }
      super.T(j, source);
    } catch (IOException e) {
      this.hasFailed = true;
      this.onError.invoke(e);
    }
  }

  @Override
  public final void close() {
    try {
      if (false) {
        throw (IOException) null;
      }
      super.close();
    } catch (IOException e) {
      this.hasFailed = true;
      this.onError.invoke(e);
    }
  }

  @Override
  public final void flush() {
    try {
      if (false) {
        throw (IOException) null;
      }
      super.flush();
    } catch (IOException e) {
      this.hasFailed = true;
      this.onError.invoke(e);
    }
  }
}
