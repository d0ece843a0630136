/*
 * Adds mouse filters to a region so that a press near its right or bottom edge resizes it and a
 * press elsewhere moves it. The move filter only updates the cursor. The press filter picks the
 * mode from the cursor at that point and records the position. The drag filter applies the change
 * since the last event. Mode and position live in arrays captured by the lambdas, one set per
 * call.
 */
package com.elnenia.util;

import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.control.ScrollBar;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Region;

/**
 * 使 Region 可拖动、可从右边缘与下边缘改变大小
 */
public class RegionDragResizableUtil {

    /**
     * Filters, not handlers, so that children such as a ScrollPane's content do not swallow the
     * gesture first; a drag begun on a scroll bar still scrolls.
     *
     * @param margin          距边缘多少像素内按下为改变大小
     * @param resizableWidth  允许拖动右边缘改变宽度
     * @param resizableHeight 允许拖动下边缘改变高度
     * @param draggable       允许在内部按下拖动位置
     */
    public static void makeResizeAndDraggable(Region region, int margin, boolean resizableWidth, boolean resizableHeight,
                                              boolean draggable) {
        // x, y of the last press or drag in the scene, and the cursor chosen at the press
        double[] last = new double[2];
        // Mode chosen at the press: DEFAULT moves, a resize cursor resizes, null ignores the
        // gesture.
        Cursor[] pressedCursor = {Cursor.DEFAULT};

        region.addEventFilter(MouseEvent.MOUSE_MOVED, event ->
                region.setCursor(cursorAt(region, event, margin, resizableWidth, resizableHeight)));
        region.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
            // Recomputed rather than read from the region, so the mode matches the press point
            // even if no move event came first.
            pressedCursor[0] = cursorAt(region, event, margin, resizableWidth, resizableHeight);
            if (pressedCursor[0] != Cursor.DEFAULT) {
                // an edge press only resizes: the scroll bar under it does not page
                event.consume();
            } else if (onScrollBar(region, event)) {
                // a gesture begun on a scroll bar is left to the scroll bar
                pressedCursor[0] = null;
            }
            // Recorded for every press, including ignored ones, so the first drag measures from
            // the press point.
            last[0] = event.getSceneX();
            last[1] = event.getSceneY();
        });
        region.addEventFilter(MouseEvent.MOUSE_DRAGGED, event -> {
            double dx = event.getSceneX() - last[0];
            double dy = event.getSceneY() - last[1];
            Cursor cursor = pressedCursor[0];
            if (cursor == null) {
                return;
            }
            if (cursor == Cursor.DEFAULT) {
                if (draggable) {
                    region.setLayoutX(region.getLayoutX() + dx);
                    region.setLayoutY(region.getLayoutY() + dy);
                }
            } else {
                // Width changes for E and SE resize, height for S and SE; pressing 5 pixels from
                // the right of a region 200 wide with margin 8 and dragging 10 pixels right sets
                // the preferred width to 210.
                if (cursor != Cursor.S_RESIZE) {
                    region.setPrefWidth(region.getWidth() + dx);
                }
                if (cursor != Cursor.E_RESIZE) {
                    region.setPrefHeight(region.getHeight() + dy);
                }
            }
            // Updated after each step, so dx and dy are increments rather than totals from the
            // press.
            last[0] = event.getSceneX();
            last[1] = event.getSceneY();
            event.consume();
        });
    }

    private static boolean onScrollBar(Region region, MouseEvent event) {
        for (Node node = event.getPickResult().getIntersectedNode(); node != null && node != region; node = node.getParent()) {
            if (node instanceof ScrollBar) {
                return true;
            }
        }
        return false;
    }

    private static Cursor cursorAt(Region region, MouseEvent event, int margin, boolean resizableWidth, boolean resizableHeight) {
        // Coordinates are local to the region, since its filter gets the event with the region as
        // source; with margin 5 and width 200, x from 195 up counts as the right edge.
        boolean right = resizableWidth && event.getX() >= region.getWidth() - margin;
        boolean bottom = resizableHeight && event.getY() >= region.getHeight() - margin;
        return right && bottom ? Cursor.SE_RESIZE : right ? Cursor.E_RESIZE : bottom ? Cursor.S_RESIZE : Cursor.DEFAULT;
    }
}
