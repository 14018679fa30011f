package collage.layout;

/**
 * The drag-arrow controller that every layout family implements: builds its arrows, applies a
 * template, hit-tests and releases an arrow, and moves the cells beside the selected arrow.
 */
public interface ArrowController {
    void setupArrows(int template);

    void applyLayout(int template);

    boolean findTouchedArrow(float x, float y);

    void deselectArrow();

    void moveCells(float dx, float dy);
}
