/*
 * Static helper that creates an Android RenderNode with the given debug name.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeFactory {

  public static RenderNode createRenderNode(String renderNodeName) {
    return new RenderNode(renderNodeName);
  }
}
