/*
 * Static JavaFX helpers that add property-bound columns to a TableView, build FontAwesome glyphs
 * from an enum or a name string, and give a TableView drag-and-drop row reordering. For
 * reordering, the dragged row's index goes on the dragboard under SERIALIZED_MIME_TYPE and other
 * rows accept it. On drop the item moves in the list, gets selected, and both indexes go to a
 * DragAndDropCallback.
 */
package com.elnenia.util;

import javafx.scene.control.TableColumn;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DataFormat;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;

import org.controlsfx.glyphfont.Glyph;
import org.controlsfx.glyphfont.GlyphFont;
import org.controlsfx.glyphfont.GlyphFontRegistry;

public class PlainConponmentUtil {

    /**
     * Appends a column titled columnText whose cells read the bindPropertyId property of each row
     * item, and returns it for further setup. bindDataType only fixes the generic type T.
     */
    public static <S, T> TableColumn<S, T> bindTableColumnToTableView(TableView<S> bindTableView,
                                                                      String columnText, String bindPropertyId,
                                                                      Class<T> bindDataType) {
        TableColumn<S, T> column = new TableColumn<>(columnText);
        column.setCellValueFactory(new PropertyValueFactory<S, T>(bindPropertyId));
        bindTableView.getColumns().add(column);
        return column;
    }


    /**
     * FontAwesome 字库用于显示图标
     *
     * @param glyph 图标枚举
     * @return glyph 实例
     */
    public static Glyph getGlyph(Enum<?> glyph) {
        // The first call loads GlyphFontHolder, which triggers the FontAwesome registry lookup.
        return GlyphFontHolder.fontAwesome.create(glyph);
    }

    /**
     * FontAwesome 字库用于显示图标，只能用简单的字符串来指定图标，所以请使用 {@link GENERAL_FONT}
     *
     * @param simpleFont 图标字符串
     * @return glyph 实例
     */
    public static Glyph getSimpleGlyph(String simpleFont) {
        // ControlsFX reads the text before the bar as the font name and the rest as the glyph
        // name; HOME, for example, gives FontAwesome|home.
        return Glyph.create("FontAwesome|" + simpleFont);
    }

    /**
     * 静态内部类持有字库，首次使用时加载
     */
    private static class GlyphFontHolder {
        /**
         * Class initialization delays this lookup until the holder is first used, not when the
         * utility class loads.
         */
        static GlyphFont fontAwesome = GlyphFontRegistry.font("FontAwesome");
    }

    public static final class GENERAL_FONT {
        public static final String HOME = "home";
        public static final String CUT = "cut";
        public static final String SAVE = "save";
        public static final String COPY = "copy";
        public static final String TRASH = "trash";
        public static final String STAR = "star";
        public static final String INVISIBLE = "EYE_SLASH";
        public static final String VISIBLE = "EYE";
    }

    /**
     * 为TableView添加行拖拽排序支持
     *
     * @param callback 传递拖动前后的位置
     */
    public static <T> void makeTableviewDragAndDrop(TableView<T> tableView, DragAndDropCallback callback) {
        // Every row the table creates gets its own drag handlers, each closing over that row.
        tableView.setRowFactory(param -> {
            TableRow<T> row = new TableRow<>();
            row.setOnDragDetected(event -> {
                if (!row.isEmpty()) {
                    Integer index = row.getIndex();
                    Dragboard db = row.startDragAndDrop(TransferMode.MOVE);
                    db.setDragView(row.snapshot(null, null));
                    ClipboardContent cc = new ClipboardContent();
                    // Only the starting index goes on the dragboard; the drop handler finds the
                    // item again by that index.
                    cc.put(SERIALIZED_MIME_TYPE, index);
                    db.setContent(cc);
                    event.consume();
                }
            });

            row.setOnDragOver(event -> {
                Dragboard db = event.getDragboard();
                if (db.hasContent(SERIALIZED_MIME_TYPE)) {
                    // The source row itself does not accept the drag, so dropping a row onto
                    // itself does nothing.
                    if (row.getIndex() != ((Integer) db.getContent(SERIALIZED_MIME_TYPE)).intValue()) {
                        event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
                        event.consume();
                    }
                }
            });

            row.setOnDragDropped(event -> {
                Dragboard db = event.getDragboard();
                if (db.hasContent(SERIALIZED_MIME_TYPE)) {
                    int draggedIndex = (Integer) db.getContent(SERIALIZED_MIME_TYPE);
                    // The item is removed first, so the drop position counts from the shorter
                    // list. With A,B,C,D, dragging row 0 onto row 2 gives B,C,D, then inserting at
                    // 2 gives B,C,A,D, and the callback gets (0, 2).
                    T dragItem = tableView.getItems().remove(draggedIndex);

                    int dropIndex;

                    if (row.isEmpty()) {
                        // A drop on an empty row below the data appends the item at the end.
                        dropIndex = tableView.getItems().size();
                    } else {
                        dropIndex = row.getIndex();
                    }

                    tableView.getItems().add(dropIndex, dragItem);

                    event.setDropCompleted(true);
                    tableView.getSelectionModel().select(dropIndex);
                    event.consume();
                    // The callback runs only after the list and selection are updated.
                    callback.update(draggedIndex, dropIndex);
                }
            });

            return row;
        });
    }


    /**
     * DataFormat rejects a second format with the same identifier, so this shared constant is
     * created once, with the class.
     */
    public static final DataFormat SERIALIZED_MIME_TYPE =
            new DataFormat("application/x-java-serialized-object");

    /**
     * Gets the item's original index and the index where it ended up.
     */
    public interface DragAndDropCallback {
        void update(int fromIndex, int toIndex);
    }

}
