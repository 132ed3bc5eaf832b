/*
 * Node carrying mutable text; accept calls the visitor's visit with this node, so the visitor
 * picks the handling for text nodes.
 */
package unnamed;

public class TextNode2 extends Node {
    public String text;

    @Override
    public void accept(NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    public String getText() {
        return text;
    }

    public void setText(String t) {
        this.text = t;
    }
}
