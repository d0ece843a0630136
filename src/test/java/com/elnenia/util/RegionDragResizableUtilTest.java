/*
 * Runs the DraggableAndResizableTest program, or a bare Region, on the FX thread and drives mouse
 * drags through FxTestSupport. It checks that RegionDragResizableUtil moves a region on an inside
 * press, resizes it on an edge press, and leaves scroll bar drags to the scroll pane. Drag points
 * are local to the dragged node. Each test stores its window in stage so that close can shut it.
 */
package com.elnenia.util;

import static com.elnenia.FxTestSupport.drag;
import static com.elnenia.FxTestSupport.onFx;
import static com.elnenia.FxTestSupport.runFx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnenia.examples.other.DraggableAndResizableTest;

import javafx.geometry.BoundingBox;
import javafx.geometry.Bounds;
import javafx.geometry.Orientation;
import javafx.geometry.Point2D;
import javafx.scene.Scene;
import javafx.scene.control.ScrollBar;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Region;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RegionDragResizableUtilTest {

    private Stage stage;

    @AfterEach
    void close() {
        runFx(() -> stage.close());
    }

    /** Layout position and size, without the focus ring that boundsInParent takes in. */
    private Bounds bounds(Region region) {
        return onFx(() -> new BoundingBox(region.getLayoutX(), region.getLayoutY(), region.getWidth(), region.getHeight()));
    }

    /**
     * Runs the example's start on a new Stage, then returns the first node in the scene that
     * carries the scroll-pane style class.
     */
    private ScrollPane startProgram() {
        stage = onFx(() -> {
            Stage primary = new Stage();
            new DraggableAndResizableTest().start(primary);
            return primary;
        });
        return onFx(() -> (ScrollPane) stage.getScene().getRoot().lookup(".scroll-pane"));
    }

    @Test
    void dragInsideMovesAndEdgeResizes() {
        ScrollPane scrollPane = startProgram();
        Bounds before = bounds(scrollPane);

        // A press at (100,50) is far from every edge, so the pane moves by (80,60) and keeps its
        // size.
        drag(scrollPane, new Point2D(100, 50), new Point2D(180, 110));
        Bounds moved = bounds(scrollPane);
        assertEquals(before.getMinX() + 80, moved.getMinX(), 1);
        assertEquals(before.getMinY() + 60, moved.getMinY(), 1);
        assertEquals(before.getWidth(), moved.getWidth(), 1);

        // The press is one pixel inside the bottom-right corner and is dragged by (50,40), so
        // width and height grow by those amounts while the position stays.
        drag(scrollPane, new Point2D(moved.getWidth() - 1, moved.getHeight() - 1),
                new Point2D(moved.getWidth() + 49, moved.getHeight() + 39));
        Bounds resized = bounds(scrollPane);
        assertEquals(moved.getMinX(), resized.getMinX(), 1);
        assertEquals(moved.getWidth() + 50, resized.getWidth(), 1);
        assertEquals(moved.getHeight() + 40, resized.getHeight(), 1);
    }

    @Test
    void edgePressOnlyResizesAndScrollBarThumbScrolls() {
        ScrollPane scrollPane = startProgram();
        Bounds before = bounds(scrollPane);
        // A press on the right edge at 70% of the height must change only the width, by 40. A
        // vvalue still at 0 shows the press did not scroll.
        drag(scrollPane, new Point2D(before.getWidth() - 1, before.getHeight() * 0.7),
                new Point2D(before.getWidth() + 39, before.getHeight() * 0.7));
        Bounds resized = bounds(scrollPane);
        assertEquals(before.getWidth() + 40, resized.getWidth(), 1);
        assertEquals(0, onFx(scrollPane::getVvalue));

        Region thumb = onFx(() -> (Region) scrollPane.lookupAll(".scroll-bar").stream()
                .filter(bar -> ((ScrollBar) bar).getOrientation() == Orientation.VERTICAL).findFirst().get().lookup(".thumb"));
        Point2D middle = onFx(() -> new Point2D(thumb.getWidth() / 2, thumb.getHeight() / 2));
        // Dragging the vertical thumb down 20 pixels must scroll, yet the bounds must stay exactly
        // as they were after the resize.
        drag(thumb, middle, middle.add(0, 20));
        assertTrue(onFx(scrollPane::getVvalue) > 0);
        assertEquals(resized, bounds(scrollPane));
    }

    @Test
    void flagsTurnedOffLeaveThatDimensionAndPlace() {
        Region region = new Region();
        stage = onFx(() -> {
            region.setPrefSize(200, 100);
            RegionDragResizableUtil.makeResizeAndDraggable(region, 5, false, true, false);
            Stage primary = new Stage();
            primary.setScene(new Scene(new AnchorPane(region), 400, 400));
            primary.show();
            return primary;
        });
        // The press at (198,98) lies in the corner of the 200×100 region, and the drag is by
        // (40,30). With these arguments the height becomes 130 and the width stays 200.
        drag(region, new Point2D(198, 98), new Point2D(238, 128));
        Bounds cornerDragged = bounds(region);
        assertEquals(200, cornerDragged.getWidth(), 1);
        assertEquals(130, cornerDragged.getHeight(), 1);

        // A drag from inside the region must not move it.
        drag(region, new Point2D(50, 50), new Point2D(120, 90));
        assertEquals(cornerDragged, bounds(region));
    }
}
