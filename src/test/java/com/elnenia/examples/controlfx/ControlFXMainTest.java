/*
 * Exercises the ControlsFX sample browser and several of its samples, each shown in a window of
 * its own. The show helpers build a sample's pane, put it in an 800 by 500 scene on a new stage,
 * and record the stage in stages so closeStages can close it after each test. The first test walks
 * every tree item and checks the three tabs for each one. The other tests drive a single sample
 * through drags, clicks and edits, then assert on the resulting model, styles or printed output.
 * Two tests install a default uncaught-exception handler that collects errors thrown on other
 * threads, then assert that the list stayed empty.
 */
package com.elnenia.examples.controlfx;

import static com.elnenia.FxTestSupport.click;
import static com.elnenia.FxTestSupport.drag;
import static com.elnenia.FxTestSupport.mouseClick;
import static com.elnenia.FxTestSupport.onFx;
import static com.elnenia.FxTestSupport.printed;
import static com.elnenia.FxTestSupport.runFx;
import static com.elnenia.FxTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnenia.examples.controlfx.items.action.ActionProxySample;
import com.elnenia.examples.controlfx.items.action.HelloCustomAction;
import com.elnenia.examples.controlfx.items.drag.DragSample;
import com.elnenia.examples.controlfx.items.listselection.ListSelectionSample;
import com.elnenia.examples.controlfx.items.richtext.KeywordFinderSample;
import com.elnenia.examples.controlfx.items.richtext.MultiCaretAndSelectionSample;
import com.elnenia.examples.controlfx.items.statusbar.StatusbarSample;
import com.elnenia.examples.controlfx.items.tableview.TableviewRowDragSample;
import com.elnenia.examples.controlfx.items.tableview.TableviewRowExpandedSample;
import com.elnenia.examples.controlfx.items.tableview.TableviewRowExpandedSample.Person;
import com.elnenia.examples.controlfx.items.textflow.CustomCodePane;
import com.elnenia.examples.controlfx.items.textflow.CustomCodePaneSample;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.TilePane;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;
import javafx.stage.Stage;

import org.controlsfx.control.ListSelectionView;
import org.controlsfx.control.StatusBar;
import org.controlsfx.control.action.ActionMap;
import org.controlsfx.control.table.TableRowExpanderColumn;
import org.fxmisc.richtext.CodeArea;
import org.fxmisc.richtext.InlineCssTextArea;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ControlFXMainTest {

    private final List<Stage> stages = new ArrayList<>();

    @AfterEach
    void closeStages() {
        runFx(() -> stages.forEach(Stage::close));
    }

    /** The sample's pane, shown in a window of its own. */
    private Region show(ControlBaseSample sample) {
        // The method reference delays getPane, so the pane is built inside onFx together with its
        // stage.
        return show(sample::getPane);
    }

    /**
     * content is called inside onFx, so the pane is built and the stage shown in one step. The
     * stage is recorded before show so that closeStages still reaches it. The pane is returned
     * rather than the stage, so tests can cast it to the sample's root type.
     */
    private Region show(Callable<Region> content) {
        return onFx(() -> {
            Region pane = content.call();
            Stage stage = new Stage();
            stages.add(stage);
            stage.setScene(new Scene(pane, 800, 500));
            stage.show();
            return pane;
        });
    }

    /**
     * Collects, in pre-order, every leaf at or below item. A non-leaf is not added itself; it only
     * passes the call on to its children.
     */
    private static void leaves(TreeItem<ControlBaseSample> item, List<TreeItem<ControlBaseSample>> into) {
        if (item.isLeaf()) {
            into.add(item);
        }
        item.getChildren().forEach(child -> leaves(child, into));
    }

    /**
     * True only for a StackPane holding exactly one Text that reads null pane. This test treats
     * that shape as a tab with no content.
     */
    private static boolean isNullPane(Node content) {
        return content instanceof StackPane && ((StackPane) content).getChildren().size() == 1
                && ((StackPane) content).getChildren().get(0) instanceof Text
                && "null pane".equals(((Text) ((StackPane) content).getChildren().get(0)).getText());
    }

    @Test
    void everyLeafShowsItsSampleSourceAndComment() {
        List<Throwable> failures = new ArrayList<>();
        // Collects errors thrown on threads that have no handler of their own, for example by a
        // sample's background work, so the test can fail on them instead of only printing them.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> failures.add(error));
        BorderPane root = onFx(() -> {
            Stage stage = new Stage();
            stages.add(stage);
            new ControlFXMain().start(stage);
            return (BorderPane) stage.getScene().getRoot();
        });
        @SuppressWarnings("unchecked")
        TreeView<ControlBaseSample> tree = (TreeView<ControlBaseSample>) root.getLeft();
        TabPane tabs = (TabPane) root.getCenter();
        List<TreeItem<ControlBaseSample>> leaves = new ArrayList<>();
        // The root item is listed first, followed by every leaf beneath it, so the expected count
        // of 22 includes the root.
        leaves.add(tree.getRoot());
        leaves(tree.getRoot(), leaves);
        assertEquals(22, leaves.size());

        Node previousSample = null;
        for (TreeItem<ControlBaseSample> leaf : leaves) {
            // A copy of the previous leaf's sample node, captured by the lambda, so each selection
            // must put a different node into the first tab.
            Node previous = previousSample;
            previousSample = onFx(() -> {
                // All selecting and reading for one leaf happens inside a single onFx block, so
                // the tab contents read back are the ones produced by this tree selection.
                tabs.getSelectionModel().select(0);
                tree.getSelectionModel().select(leaf);
                Node sample = tabs.getTabs().get(0).getContent();
                assertNotSame(previous, sample, leaf.getValue().toString());
                assertFalse(isNullPane(sample), leaf.getValue().toString());

                tabs.getSelectionModel().select(1);
                // The second tab holds a ScrollPane around a TextFlow. The first Text in it must
                // declare the sample's own class, for example "class DragSample " with the
                // trailing space.
                TextFlow source = (TextFlow) ((ScrollPane) tabs.getTabs().get(1).getContent()).getContent();
                assertTrue(((Text) source.getChildren().get(0)).getText()
                        .contains("class " + leaf.getValue().getClass().getSimpleName() + " "), leaf.getValue().toString());

                tabs.getSelectionModel().select(2);
                Tab comment = tabs.getTabs().get(2);
                // Only TableviewRowExpandedSample is expected to have content in the third tab;
                // every other item must show the null-pane placeholder there.
                boolean hasComment = leaf.getValue() instanceof TableviewRowExpandedSample;
                assertEquals(hasComment, !isNullPane(comment.getContent()), leaf.getValue().toString());
                return sample;
            });
        }
        // Checked after the loop, so errors from every leaf are reported together in a single
        // assertion.
        assertEquals(List.of(), failures);
    }

    @Test
    void draggedRowLandsAtDropIndex() {
        StackPane pane = (StackPane) show(new TableviewRowDragSample());
        @SuppressWarnings("unchecked")
        TableView<Person> table = (TableView<Person>) pane.getChildren().get(0);
        // Row cells sorted by index, with cells of negative index dropped because they hold no
        // row, so rows[0] shows item 0 and rows[2] shows item 2.
        Node[] rows = onFx(() -> table.lookupAll(".table-row-cell").stream()
                .sorted((a, b) -> ((TableRow<?>) a).getIndex() - ((TableRow<?>) b).getIndex())
                .filter(row -> ((TableRow<?>) row).getIndex() >= 0).toArray(Node[]::new));
        Point2D rowCenter = new Point2D(50, 10);
        // The point (50, 10) on row 2 is converted through scene coordinates into row 0's local
        // space, because drag is given both points relative to the dragged node.
        Point2D third = onFx(() -> rows[0].sceneToLocal(rows[2].localToScene(rowCenter)));
        drag(rows[0], rowCenter, third);
        waitFor("the drop", () -> table.getItems().get(2).getId() == 1);
        // The expected order 2, 3, 1, 4 means item 1 was taken out and put back at index 2, behind
        // items 2 and 3.
        runFx(() -> assertEquals(List.of(2, 3, 1, 4), table.getItems().stream().map(Person::getId).toList()));
    }

    @Test
    void expandedRowEditorSavesOrCancels() {
        StackPane pane = (StackPane) show(new TableviewRowExpandedSample());
        @SuppressWarnings("unchecked")
        TableView<Person> table = (TableView<Person>) pane.getChildren().get(0);
        @SuppressWarnings("unchecked")
        TableRowExpanderColumn<Person> expander = (TableRowExpanderColumn<Person>) table.getColumns().get(0);
        // Expanding row 0 places its editor grid in the table; the first .text-field found is used
        // to reach that grid.
        runFx(() -> expander.toggleExpanded(0));
        waitFor("the editor", () -> table.lookup(".text-field") != null);
        runFx(() -> {
            // Judging by the later asserts, grid children 1 and 3 are the class and city fields
            // and child 4 saves. For row 1, child 5 is fired instead, so its class stays class2
            // even though its field was set to changed.
            GridPane editor = (GridPane) table.lookup(".text-field").getParent();
            ((TextField) editor.getChildren().get(1)).setText("class9");
            ((TextField) editor.getChildren().get(3)).setText("beijing");
            ((Button) editor.getChildren().get(4)).fire();
        });
        // The first editor must have closed before row 1 is expanded; otherwise the next lookup
        // could find the old editor instead of the new one.
        waitFor("the editor to close", () -> table.lookup(".text-field") == null);
        runFx(() -> expander.toggleExpanded(1));
        waitFor("the editor", () -> table.lookup(".text-field") != null);
        runFx(() -> {
            GridPane editor = (GridPane) table.lookup(".text-field").getParent();
            ((TextField) editor.getChildren().get(1)).setText("changed");
            ((Button) editor.getChildren().get(5)).fire();
        });
        waitFor("the editor to close", () -> table.lookup(".text-field") == null);
        runFx(() -> {
            assertEquals("class9", table.getItems().get(0).getClazz());
            assertEquals("beijing", table.getItems().get(0).getCity());
            assertEquals("class2", table.getItems().get(1).getClazz());
        });

        // A second instance's comment pane holds its own table with a custom editor. Its first
        // child is the class field, and its third child saves and is clicked with a real mouse
        // event.
        StackPane comment = (StackPane) show(new TableviewRowExpandedSample()::getCommentPane);
        @SuppressWarnings("unchecked")
        TableView<Person> people = (TableView<Person>) comment.getChildren().get(0);
        // The city is read before editing, because the custom editor must change only the class
        // and leave the city as it was.
        String city = onFx(() -> people.getItems().get(0).getCity());
        runFx(() -> ((TableRowExpanderColumn<?>) people.getColumns().get(0)).toggleExpanded(0));
        waitFor("the custom editor", () -> people.lookup(".text-field") != null);
        Parent custom = onFx(() -> people.lookup(".text-field").getParent());
        runFx(() -> ((TextField) custom.getChildrenUnmodifiable().get(0)).setText("class9"));
        mouseClick(custom.getChildrenUnmodifiable().get(2));
        waitFor("the custom editor to close", () -> people.lookup(".text-field") == null);
        runFx(() -> {
            assertEquals("class9", people.getItems().get(0).getClazz());
            assertEquals(city, people.getItems().get(0).getCity());
        });
    }

    @Test
    void dragOverTheLabelShowsItsCopyOnce() {
        List<Throwable> failures = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> failures.add(error));
        TilePane pane = (TilePane) show(new DragSample());
        Node image = pane.getChildren().get(0);
        // This label starts a COPY drag carrying the string text, so the image receives a drag
        // from a node other than itself.
        Label elsewhere = onFx(() -> {
            Label label = new Label("elsewhere");
            label.setOnDragDetected(event -> {
                ClipboardContent content = new ClipboardContent();
                content.putString("text");
                label.startDragAndDrop(TransferMode.COPY).setContent(content);
            });
            pane.getChildren().add(label);
            return label;
        });
        // The test waits for layout first, because a label of zero width could not be pressed at
        // (10, 5).
        waitFor("the laid out label", () -> elsewhere.getWidth() > 0);
        // The drop point is the image's local point (10, 10), converted into the label's space.
        drag(elsewhere, new Point2D(10, 5), onFx(() -> elsewhere.sceneToLocal(image.localToScene(10, 10))));
        // A second drag that starts and ends on the image itself.
        drag(image, new Point2D(10, 10), new Point2D(30, 20));
        assertEquals(List.of(), failures);
        runFx(() -> {
            // After both drags, the pane must hold the image, exactly one added label reading t at
            // index 1, and the outside label, so the copy appears once and not once per drag
            // event.
            assertEquals(3, pane.getChildren().size());
            assertEquals("t", ((Label) pane.getChildren().get(1)).getText());
        });
    }

    @Test
    void chooseAllStylesEveryAbc() {
        BorderPane pane = (BorderPane) show(new MultiCaretAndSelectionSample());
        InlineCssTextArea area = (InlineCssTextArea) pane.getCenter();
        runFx(() -> {
            // Clicking the control in the bottom slot must style every occurrence of abc in the
            // area.
            click(pane.getBottom());
            String text = area.getText();
            int first = text.indexOf("abc");
            // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one
            // is the number of matches. For example, abcXabc splits into "", X and "", giving 3 -
            // 1 = 2.
            assertEquals(10, text.split("abc", -1).length - 1);
            assertEquals("-fx-font-weight: bold;-fx-fill: blue", area.getStyleOfChar(first + 1));
            assertEquals("-fx-font-weight: bold;-fx-fill: blue", area.getStyleOfChar(text.lastIndexOf("abc") + 1));
            // The first abc covers first to first + 2, so first + 4 lies outside it and must keep
            // the empty style.
            assertEquals("", area.getStyleOfChar(first + 4));
        });
    }

    @Test
    void footerListsTargetItems() {
        GridPane pane = (GridPane) show(new ListSelectionSample());
        @SuppressWarnings("unchecked")
        ListSelectionView<Node> contentView = (ListSelectionView<Node>) pane.getChildren().get(1);
        runFx(() -> {
            // Moving source item 3 into the targets must update the footer label, grid child 2,
            // immediately. Clearing the targets must then bring the label back to [].
            contentView.getTargetItems().add(contentView.getSourceItems().remove(3));
            assertEquals("[-checkboxstring : 3\n-content : class : 3\n]", ((Label) pane.getChildren().get(2)).getText());
            contentView.getTargetItems().clear();
            assertEquals("[]", ((Label) pane.getChildren().get(2)).getText());
        });
    }

    @Test
    void statusBarFollowsTaskUntilDone() {
        BorderPane pane = (BorderPane) show(new StatusbarSample());
        StatusBar statusBar = (StatusBar) pane.getBottom();
        // Clicking the centre's third child starts a task. The status bar must show waiting, then
        // running with progress above 0, and finally done with its progress property no longer
        // bound.
        runFx(() -> click(((Parent) pane.getCenter()).getChildrenUnmodifiable().get(2)));
        waitFor("waiting", () -> "waiting".equals(statusBar.getText()));
        waitFor("progress", () -> "running".equals(statusBar.getText()) && statusBar.getProgress() > 0);
        waitFor("done", () -> "done".equals(statusBar.getText()) && !statusBar.progressProperty().isBound());
    }

    @Test
    void keywordHighlightedWhereverItStands() {
        BorderPane pane = (BorderPane) show(new KeywordFinderSample());
        CodeArea codeArea = (CodeArea) pane.getCenter();
        TextField keyword = (TextField) pane.getTop();
        runFx(() -> {
            keyword.setText("public");
            String text = codeArea.getText();
            // Every character must carry the keyword style exactly when isInside reports that it
            // lies within some occurrence of public, so a miss or a stray highlight fails at that
            // character's index.
            for (int index = 0; index < text.length(); index++) {
                assertEquals(isInside(text, index, "public"),
                        codeArea.getStyleOfChar(index).contains("keyword"), "char " + index);
            }
            // Replacing the text must restyle it. In the new text, public starts at 15, so index
            // 16 is inside it and index 0 is not.
            codeArea.replaceText("no match, then public");
            assertTrue(codeArea.getStyleOfChar(16).contains("keyword"));
            assertFalse(codeArea.getStyleOfChar(0).contains("keyword"));
        });
    }

    /**
     * True when some occurrence of word covers index. It tries every start from index - length +
     * 1, clamped to 0, up to index. For example, in xpublic, index 6 with public tries starts 1 to
     * 6 and matches at 1.
     */
    private static boolean isInside(String text, int index, String word) {
        for (int start = Math.max(0, index - word.length() + 1); start <= index; start++) {
            if (text.startsWith(word, start)) {
                return true;
            }
        }
        return false;
    }

    /** Held here: actions keep their target only weakly, as the tree holds the sample in the program. */
    private ActionProxySample actionProxySample;

    @Test
    void customFactoryActionLogsAroundIt() {
        actionProxySample = new ActionProxySample();
        ToolBar toolBar = (ToolBar) show(actionProxySample);
        // The custom key must resolve to a HelloCustomAction and hello must not, so the custom
        // factory covers only the action that asks for it.
        assertInstanceOf(HelloCustomAction.class, ActionMap.action("custom"));
        assertFalse(ActionMap.action("hello") instanceof HelloCustomAction);
        runFx(() -> ((Button) toolBar.getItems().get(1)).fire());
        String out = printed();
        int about = out.indexOf("About to handle action");
        // Firing the toolbar's second item must print About to handle action, then custom action,
        // then Finished handling action, in that order. The whole output serves as the failure
        // message.
        assertTrue(about >= 0 && about < out.indexOf("custom action")
                && out.indexOf("custom action") < out.indexOf("Finished handling action"), out);
    }

    @Test
    void codePaneLaysSixteenTokensToALine() {
        CustomCodePane pane = (CustomCodePane) show(new CustomCodePaneSample());
        runFx(() -> {
            // Appending two tokens gives five lines of 16 space-separated tokens and a last line
            // of 3, or 83 tokens in all. The last line must end with the two new tokens.
            pane.append(new String[]{"aa", "bb"});
            List<Node> lines = ((TextFlow) pane.getChildren().get(0)).getChildren();
            List<Integer> tokens = lines.stream().map(line -> ((TextArea) line).getText().split(" ").length).toList();
            assertEquals(List.of(16, 16, 16, 16, 16, 3), tokens);
            assertEquals("31 32 33 34 35 36 37 38 39 30 31 30 31 31 31 32", ((TextArea) lines.get(0)).getText());
            assertTrue(((TextArea) lines.get(5)).getText().endsWith("aa bb"));
            // Clicking one line must select the whole text of every line, not just the line that
            // was clicked.
            click(lines.get(2));
            lines.forEach(line -> assertEquals(((TextArea) line).getLength(), ((TextArea) line).getSelection().getLength()));
        });
    }
}
