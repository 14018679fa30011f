package collage.layout;

import java.util.ArrayList;

/**
 * A layout family: its templates (CollageTemplate elements), one per template index.
 */
public abstract class BaseCollageLayout {
    public ArrayList templates;
}
