/*
 * Starts each example program on a new Stage, drives its scene graph the way a user would, and
 * checks what appears on screen or in the printed output. start records every stage it opens in
 * stages, and closeStages closes them all after each test so windows do not pile up from one test
 * to the next. all and find walk the scene graph depth-first to locate controls by type and, for
 * Labeled controls, by exact text. Scene reads and clicks are wrapped in runFx or onFx. Effects
 * that arrive later, such as a dialog replacing its spinner with content, are polled with waitFor.
 */
package com.elnenia.examples;

import static com.elnenia.FxTestSupport.click;
import static com.elnenia.FxTestSupport.mouseClick;
import static com.elnenia.FxTestSupport.onFx;
import static com.elnenia.FxTestSupport.printed;
import static com.elnenia.FxTestSupport.runFx;
import static com.elnenia.FxTestSupport.sleep;
import static com.elnenia.FxTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnenia.TestMainApplicaton;
import com.elnenia.conponments.TaskButton;
import com.elnenia.examples.dialog.TestCenterDialog;
import com.elnenia.examples.dialog.TestCenterDialogMain;
import com.elnenia.examples.other.DynamicPaneTest;
import com.elnenia.examples.other.FullScreenTest;
import com.elnenia.examples.other.ImageTest;
import com.elnenia.examples.other.LongLoadApplication;
import com.elnenia.examples.other.LongLoadApplicationTest2;
import com.elnenia.examples.other.PreLoaderTest;
import com.elnenia.examples.other.TaskButtonExample;
import com.elnenia.examples.other.TestApplication;
import com.elnenia.examples.pure_jfx_tests.LookAndFeelNativeTest;
import com.elnenia.examples.pure_jfx_tests.LookAndFeelTest;
import com.elnenia.util.SpinnerUtil;
import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXDialog;
import com.jfoenix.controls.JFXSpinner;

import java.util.ArrayList;
import java.util.List;

import javafx.application.Application;
import javafx.application.Preloader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.chart.LineChart;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The example programs, each started on a stage as the launcher starts it.
 */
class ProgramsTest {

    /**
     * Holds every stage opened through start, so closeStages can close them. JUnit Jupiter creates
     * a new test instance for each test by default, so the list starts empty in every test.
     */
    private final List<Stage> stages = new ArrayList<>();

    /**
     * The stage is added to the list before the program's start runs, so it is still closed after
     * the test even if start throws. The caller gets back the stage that the program filled in.
     */
    private Stage start(Application application) {
        return onFx(() -> {
            Stage stage = new Stage();
            stages.add(stage);
            application.start(stage);
            return stage;
        });
    }

    @AfterEach
    void closeStages() {
        runFx(() -> stages.forEach(Stage::close));
    }

    /**
     * Pre-order list of every descendant of parent, not including parent itself, with each node
     * placed before its own children. getChildrenUnmodifiable also returns the children that a
     * control's skin creates, so buttons and labels inside controls such as the dialog are reached
     * too.
     */
    private static List<Node> all(Parent parent) {
        List<Node> nodes = new ArrayList<>();
        for (Node child : parent.getChildrenUnmodifiable()) {
            nodes.add(child);
            if (child instanceof Parent) {
                nodes.addAll(all((Parent) child));
            }
        }
        return nodes;
    }

    /**
     * Returns the first node in all(parent) order that is an instance of type and, when text is
     * non-null, is also a Labeled whose text equals text exactly; returns null when nothing
     * matches. Because && binds tighter than ||, the filter reads text == null || (Labeled &&
     * equal). For example, find(root, Button.class, "btn_show") skips a Label that reads btn_show
     * and also a Button with any other text. With text null, any node of the type matches, whether
     * it is Labeled or not.
     */
    private static <T extends Node> T find(Parent parent, Class<T> type, String text) {
        return all(parent).stream().filter(type::isInstance).map(type::cast)
                .filter(node -> text == null || node instanceof Labeled && text.equals(((Labeled) node).getText()))
                .findFirst().orElse(null);
    }

    @Test
    void titledDialogShowsSpinnerThenContent() {
        start(new TestCenterDialogMain());
        runFx(() -> click(find(TestMainApplicaton.getRoot(), Button.class, "btn_show")));
        // The dialog is searched for under the application root only after the click has shown it.
        JFXDialog dialog = onFx(() -> find(TestMainApplicaton.getRoot(), JFXDialog.class, null));
        assertNotNull(dialog);
        // The content counts as in place only when the dialog holds its btn button and no
        // ProgressIndicator is left anywhere inside it, meaning the spinner has been removed and
        // not just covered.
        waitFor("the content in place of the spinner", () -> find(dialog, Button.class, "btn") != null
                && find(dialog, ProgressIndicator.class, null) == null);
        runFx(() -> {
            assertNotNull(find(dialog, Label.class, "title"));
            click(find(dialog, JFXButton.class, "X"));
        });
        // A closed dialog is expected to be detached from the scene, so a null parent means it has
        // closed.
        waitFor("the dialog to close", () -> dialog.getParent() == null);
    }

    @Test
    void titledDialogShowsIconOfItsPath() {
        start(new TestCenterDialogMain());
        // The anonymous subclass returns its own icon path. The ImageView with id icon must then
        // hold that image at a width of 16.
        TestCenterDialog dialog = onFx(() -> new TestCenterDialog(TestMainApplicaton.getRoot()) {
            @Override
            public String setIconImagePath() {
                return "/img/security-low.png";
            }
        });
        runFx(() -> assertEquals(16, ((ImageView) dialog.jfxDialog.lookup("#icon")).getImage().getWidth()));
    }

    @Test
    void titledDialogContentReadsWhatItsSubclassConstructorSet() {
        start(new TestCenterDialogMain());
        // Java runs this initializer only after the TestCenterDialog constructor has returned, so
        // body is still null while the superclass constructor runs. The 200 ms sleep keeps body
        // unset for longer, so any content fetched early, even from another thread, would come
        // back null. The test passes only if setContent is called after construction, by the time
        // the dialog shows.
        TestCenterDialog dialog = onFx(() -> new TestCenterDialog(TestMainApplicaton.getRoot()) {
            private final Label body;

            {
                sleep(200);
                body = new Label("body");
            }

            @Override
            public Node setContent() {
                return body;
            }
        });
        runFx(dialog::show);
        // The body label must end up in the dialog where the spinner was.
        waitFor("the body in place of the spinner", () -> find(dialog.jfxDialog, Label.class, "body") != null);
    }

    @Test
    void dynamicPaneButtonsToggleTheirSquaresUnderTheMouse() {
        start(new DynamicPaneTest());
        StackPane root = onFx(TestMainApplicaton::getRoot);
        JFXButton one = onFx(() -> find(root, JFXButton.class, "1"));
        JFXButton two = onFx(() -> find(root, JFXButton.class, "2"));
        // mouseClick is used rather than click, so the buttons get mouse events under the pointer.
        // The first click on button 1 adds a black square as the root's second child.
        mouseClick(one);
        assertEquals("-fx-background-color: black", onFx(() -> root.getChildren().get(1).getStyle()));
        mouseClick(one);
        // A second click on button 1 removes its square again, leaving only the root's original
        // child.
        assertEquals(1, onFx(() -> root.getChildren().size()));
        mouseClick(two);
        assertEquals("-fx-background-color: blue", onFx(() -> root.getChildren().get(1).getStyle()));
        // Trace: after button 2 the root holds [base, blue]. Button 1 then adds black, giving
        // [base, blue, black], and button 2 removes blue, giving [base, black]. This shows that
        // each button toggles only its own square.
        mouseClick(one);
        mouseClick(two);
        runFx(() -> {
            assertEquals(2, root.getChildren().size());
            assertEquals("-fx-background-color: black", root.getChildren().get(1).getStyle());
        });
    }

    @Test
    void fullScreenPrintsTypedKeys() {
        Stage stage = start(new FullScreenTest());
        runFx(() -> {
            // The program must have made the stage full screen during start. A KEY_PRESSED event
            // for Q fired at the scene root must then print the key text followed by the platform
            // line separator.
            assertTrue(stage.isFullScreen());
            stage.getScene().getRoot().fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, "q", "q", KeyCode.Q,
                    false, false, false, false));
        });
        assertTrue(printed().contains("q" + System.lineSeparator()));
    }

    @Test
    void imageShownFiftyByFifty() {
        start(new ImageTest());
        runFx(() -> {
            ImageView view = find(TestMainApplicaton.getRoot(), ImageView.class, null);
            assertFalse(view.getImage().isError());
            // The bounds in parent include any fit size or scaling, so the view must measure 50 by
            // 50 on screen.
            assertEquals(50, view.getBoundsInParent().getWidth());
            assertEquals(50, view.getBoundsInParent().getHeight());
        });
    }

    @Test
    void longLoadSwapsToFxmlScene() {
        Stage stage = start(new LongLoadApplication());
        // Checked straight after start, while the StackPane loading root is still shown. The test
        // then waits for the root to become the BorderPane from the FXML file, and the FXML path
        // must appear in the printed output.
        runFx(() -> assertTrue(stage.getScene().getRoot() instanceof StackPane));
        waitFor("the FXML scene", () -> stage.getScene().getRoot() instanceof BorderPane);
        assertTrue(printed().contains("test/table_dialog.fxml"));
    }

    @Test
    void preloaderShowsSpinnerAndPrintsNotifications() {
        PreLoaderTest preloader = new PreLoaderTest();
        // Preloader extends Application, so it starts on a stage in the same way as the other
        // programs.
        Stage stage = start(preloader);
        runFx(() -> {
            assertTrue(stage.isShowing());
            assertNotNull(find(stage.getScene().getRoot(), JFXSpinner.class, null));
            // The BEFORE_START notification is handed in directly rather than through a launcher,
            // and the preloader must print its change notification message.
            preloader.handleStateChangeNotification(new Preloader.StateChangeNotification(Preloader.StateChangeNotification.Type.BEFORE_START));
        });
        assertTrue(printed().contains("change notification"));
    }

    @Test
    void secondControllerSlidesInAfterSpinner() {
        Stage stage = start(new LongLoadApplicationTest2());
        StackPane root = (StackPane) stage.getScene().getRoot();
        runFx(() -> {
            // After the click and an explicit showSpinner on the root, the root must hold exactly
            // two children.
            click(find(root, Button.class, "add controller 2"));
            SpinnerUtil.showSpinner(root);
            assertEquals(2, root.getChildren().size());
        });
        // The second controller counts as in place only when its label is found, the root is back
        // to two children, and the top child has reached translateX 0, which ends its slide-in.
        waitFor("the second controller", () -> find(root, Label.class, "second controller") != null
                && root.getChildren().size() == 2 && root.getChildren().get(1).getTranslateX() == 0);
    }

    @Test
    void taskButtonShowsIndicatorWhileTaskRuns() {
        start(new TaskButtonExample());
        TaskButton taskButton = onFx(() -> find(TestMainApplicaton.getRoot(), TaskButton.class, null));
        // Clicking the button's first child starts the task. The running graphic must join the
        // TaskButton's children and later leave them again.
        mouseClick(taskButton.getChildren().get(0));
        waitFor("the indicator", () -> taskButton.getChildren().contains(taskButton.getRunningGraphic()));
        waitFor("the task to finish", () -> !taskButton.getChildren().contains(taskButton.getRunningGraphic()));
        assertTrue(printed().contains("finish"));
        // Once the task has finished and printed finish, the first child is expected to stay
        // disabled.
        assertTrue(onFx(() -> taskButton.getChildren().get(0).isDisabled()));
    }

    @Test
    void lineChartOfTwentyPoints() {
        Stage stage = start(new TestApplication());
        // The scene root is the LineChart itself, and its first series must hold 20 points.
        runFx(() -> assertEquals(20, ((LineChart<?, ?>) stage.getScene().getRoot()).getData().get(0).getData().size()));
    }

    @Test
    void nativeLookDialogClosesWithItsButton() {
        Stage stage = start(new LookAndFeelNativeTest());
        StackPane root = (StackPane) stage.getScene().getRoot();
        runFx(() -> click(find(root, Button.class, "open")));
        // The close button may appear only after the open click has been handled, so the test
        // polls for it. Once clicked, the button must vanish from the root's tree.
        waitFor("the dialog", () -> find(root, JFXButton.class, "close") != null);
        runFx(() -> click(find(root, JFXButton.class, "close")));
        waitFor("the dialog to close", () -> find(root, JFXButton.class, "close") == null);
    }

    @Test
    void metroDarkThemeAndBeanTable() {
        Stage stage = start(new LookAndFeelTest());
        runFx(() -> {
            Parent root = stage.getScene().getRoot();
            // At least one stylesheet URL on the root must contain dark. The first TableView must
            // have columns titled id and string, in that order.
            assertTrue(root.getStylesheets().stream().anyMatch(sheet -> sheet.contains("dark")));
            TableView<?> table = find(root, TableView.class, null);
            assertEquals(List.of("id", "string"), table.getColumns().stream().map(TableColumn::getText).toList());
        });
    }
}
