package com.elnenia.util;

import static com.elnenia.FxTestSupport.drag;
import static com.elnenia.FxTestSupport.onFx;
import static com.elnenia.FxTestSupport.runFx;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnenia.examples.other.DraggableAndResizableTest;

import javafx.geometry.BoundingBox;
import javafx.geometry.Bounds;
import javafx.geometry.Point2D;
import javafx.scene.Scene;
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

    @Test
    void dragInsideMovesAndEdgeResizes() {
        stage = onFx(() -> {
            Stage primary = new Stage();
            new DraggableAndResizableTest().start(primary);
            return primary;
        });
        ScrollPane scrollPane = onFx(() -> (ScrollPane) stage.getScene().getRoot().lookup(".scroll-pane"));
        Bounds before = bounds(scrollPane);

        drag(scrollPane, new Point2D(100, 50), new Point2D(180, 110));
        Bounds moved = bounds(scrollPane);
        assertEquals(before.getMinX() + 80, moved.getMinX(), 1);
        assertEquals(before.getMinY() + 60, moved.getMinY(), 1);
        assertEquals(before.getWidth(), moved.getWidth(), 1);

        drag(scrollPane, new Point2D(moved.getWidth() - 1, moved.getHeight() - 1),
                new Point2D(moved.getWidth() + 49, moved.getHeight() + 39));
        Bounds resized = bounds(scrollPane);
        assertEquals(moved.getMinX(), resized.getMinX(), 1);
        assertEquals(moved.getWidth() + 50, resized.getWidth(), 1);
        assertEquals(moved.getHeight() + 40, resized.getHeight(), 1);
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
        drag(region, new Point2D(198, 98), new Point2D(238, 128));
        Bounds cornerDragged = bounds(region);
        assertEquals(200, cornerDragged.getWidth(), 1);
        assertEquals(130, cornerDragged.getHeight(), 1);

        drag(region, new Point2D(50, 50), new Point2D(120, 90));
        assertEquals(cornerDragged, bounds(region));
    }
}
