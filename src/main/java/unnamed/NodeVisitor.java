/*
 * Callback invoked with a string tag and the Node being visited.
 */
package unnamed;

public interface NodeVisitor {
    public void visit(String tag, Node node);
}
