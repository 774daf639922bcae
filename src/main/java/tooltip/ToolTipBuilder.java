package tooltip;

/**
 * What a tooltip shows: its text and colours, and where it stands against its anchor view.
 */
public class ToolTipBuilder {

    /** FROM_MASTER_VIEW: the tooltip stands over the view it belongs to. */
    public enum Anchor {
        FROM_MASTER_VIEW
    }

    String text;
    int textColor;
    int backgroundColor;
    Anchor anchor = Anchor.FROM_MASTER_VIEW;

    public ToolTipBuilder text(String text) {
        this.text = text;
        return this;
    }

    public ToolTipBuilder textColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public ToolTipBuilder backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public ToolTipBuilder anchor(Anchor anchor) {
        this.anchor = anchor;
        return this;
    }
}
