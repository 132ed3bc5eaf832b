/*
 * Node that stores a text string, exposed through a public field and through accessors.
 */
package unnamed;

/**
 * A text node. 文本标签对象
 */
public class TextNode extends Node {

    /**
     * 文本内容
     */
    public String text;

    @Override
    public void accept(NodeVisitor2 visitor) {
        // Double dispatch: this call selects the visitor overload that takes a TextNode.
        visitor.visit(this);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
