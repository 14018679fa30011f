package app.ads;

import java.util.ArrayDeque;

/**
 * Reader state: an 8-byte scratch buffer, a stack of pending nodes and the current node.
 */
public final class WireReader {
  public final byte[] scratch = new byte[8];
  public final ArrayDeque pendingStack = new ArrayDeque<>();
  public final BufferPool pool = new BufferPool();

  public ReaderNode currentNode;
  public int tagOffset;
  public int tagLength;
  public long position;
}
