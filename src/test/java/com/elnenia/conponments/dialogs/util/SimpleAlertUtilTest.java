/*
 * UI tests for the dialog helpers and the window close handling. Each test starts the code under
 * test with Platform.runLater rather than runFx, because that code blocks inside showAndWait and
 * runFx would wait for it until timing out. The test thread then finds each dialog through
 * FxTestSupport, checks it, and answers it. Callbacks run only after a dialog's nested loop
 * returns, so their effects are awaited with waitFor. The close test that ends the process runs in
 * a child JVM through main.
 */
package com.elnenia.conponments.dialogs.util;

import static com.elnenia.FxTestSupport.answer;
import static com.elnenia.FxTestSupport.click;
import static com.elnenia.FxTestSupport.dialog;
import static com.elnenia.FxTestSupport.dialogWithHeader;
import static com.elnenia.FxTestSupport.onFx;
import static com.elnenia.FxTestSupport.printed;
import static com.elnenia.FxTestSupport.runFx;
import static com.elnenia.FxTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnenia.MainApplication;
import com.elnenia.TestMainApplicaton;
import com.elnenia.examples.other.SimpleDialogTest;
import com.elnenia.other.WindowCloseEvent;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.fxml.Initializable;
import javafx.scene.Scene;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import org.junit.jupiter.api.Test;

class SimpleAlertUtilTest {

    /**
     * Button texts in display order, used both to find dialogs and to check their buttons.
     */
    private static List<String> buttons(DialogPane pane) {
        return pane.getButtonTypes().stream().map(ButtonType::getText).toList();
    }

    @Test
    void simpleDialogTestShowsEveryDialogInTurn() {
        SimpleDialogTest application = new SimpleDialogTest();
        runFx(() -> application.start(new Stage()));
        // Queued rather than run with runFx, because the handler shows every dialog in turn and
        // returns only after all are answered.
        Platform.runLater(() -> click(TestMainApplicaton.getRoot().lookup(".btn")));

        DialogPane information = dialog(pane -> "infomafaf".equals(pane.getContentText()));
        // The dialog's window must be owned by the stage the test application exposes.
        assertSame(TestMainApplicaton.getStage(), ((Stage) information.getScene().getWindow()).getOwner());
        assertTrue(information.getStyleClass().contains("information"));
        answer(information, "OK");
        // Both dialogs share this content text, so the identity check keeps the information pane
        // from matching again.
        DialogPane warning = dialog(pane -> pane != information && "infomafaf".equals(pane.getContentText()));
        assertTrue(warning.getStyleClass().contains("warning"));
        answer(warning, "OK");
        DialogPane exception = dialog(pane -> "txt ot foddda".equals(pane.getContentText()));
        // The expandable area holds the stack trace, so the exception's class name appears in it.
        assertTrue(((TextArea) exception.getExpandableContent()).getText().contains("java.io.FileNotFoundException"));
        assertTrue(exception.getStyleClass().contains("error"));
        answer(exception, "OK");
        DialogPane confirmation = dialog(pane -> "are you sure?".equals(pane.getContentText()) && buttons(pane).contains("OK"));
        assertTrue(confirmation.getStyleClass().contains("confirmation"));
        answer(confirmation, "Cancel");
        // The custom confirmation has the same content as the standard one and is told apart by
        // its button texts.
        DialogPane custom = dialog(pane -> "are you sure?".equals(pane.getContentText()) && buttons(pane).contains("1"));
        assertEquals(List.of("1", "2"), buttons(custom));
        answer(custom, "2");
        DialogPane fxml = dialog(pane -> buttons(pane).contains("coonfirm"));
        // By the time the FXML dialog shows, the resource path is expected in the output.
        assertTrue(printed().contains("test/simple_dialog_test.fxml"));
        answer(fxml, "cancel");
        DialogPane choice = dialogWithHeader("choice");
        runFx(() -> {
            // Its preselected value checks defaultIndex, and setting it changes the result handed
            // to the callback.
            ComboBox<String> comboBox = (ComboBox<String>) choice.lookup(".combo-box");
            assertEquals("2", comboBox.getValue());
            comboBox.setValue("4");
        });
        answer(choice, "OK");
        DialogPane login = dialogWithHeader("login msg");
        runFx(() -> {
            ((TextField) login.lookup(".text-field")).setText("alice");
            ((TextField) login.lookup(".password-field")).setText("secret");
        });
        answer(login, "Login");
        // The login callback prints only after showAndWait returns, which is after answer's FX
        // task ends, so the output is polled.
        waitFor("the login callback", () -> printed().contains("secret"));

        String out = printed();
        assertTrue(out.contains("OTHER"));
        assertTrue(out.contains("cancel"));
        // The choice result, then the entered name and password, on consecutive lines.
        assertTrue(out.contains(String.join(System.lineSeparator(), "4", "alice", "secret")));
    }

    @Test
    void uncaughtExceptionOnAnyThreadShowsErrorDialog() throws Exception {
        Stage stage = onFx(() -> {
            Stage primary = new Stage();
            // The rest of the test relies on this start to turn an uncaught exception on another
            // thread into an error dialog with that header.
            new MainApplication().start(primary);
            return primary;
        });
        runFx(() -> {
            assertEquals("packet-master_sender", stage.getTitle());
            assertEquals(400, stage.getScene().getWidth());
            assertEquals(600, stage.getScene().getHeight());
        });
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        // Joined so the exception has surely been thrown; the dialog may still appear later, which
        // dialogWithHeader waits for.
        worker.join();
        DialogPane error = dialogWithHeader("程序发生严重错误");
        assertEquals("worker failed", error.getContentText());
        assertTrue(error.getStyleClass().contains("error"));
        answer(error, "OK");
        // Resets the JVM-wide default handler so later tests in this JVM are not affected.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    void customAlertControllerHasItsObjectBeforeInitialize() {
        RecordingController controller = new RecordingController();
        ButtonType[] chosen = new ButtonType[1];
        // The call lambda ignores its argument and returns a marker the controller must already
        // hold when initialize runs.
        Platform.runLater(() -> SimpleAlertUtil.showCustomAlert("title", "/test/simple_dialog_test.fxml",
                Arrays.asList(new ButtonType("yes"), new ButtonType("no")), controller, ignored -> "passed",
                buttonType -> chosen[0] = buttonType));
        answer(dialog(pane -> buttons(pane).equals(List.of("yes", "no"))), "no");
        // chosen is set by the callback after the dialog's nested loop returns, so it is polled.
        waitFor("the callback", () -> chosen[0] != null);
        assertEquals("passed", controller.objectAtInitialize);
        assertEquals("no", chosen[0].getText());
    }

    /**
     * Records what getObj returned during FXML loading, which is when the loader calls initialize.
     */
    public static class RecordingController extends SimpleAlertUtil.BaseController implements Initializable {
        Object objectAtInitialize;

        @Override
        public void initialize(URL location, ResourceBundle resources) {
            objectAtInitialize = getObj();
        }
    }

    private static Stage showClosable() {
        return onFx(() -> {
            Stage stage = new Stage();
            stage.setScene(new Scene(new StackPane(), 200, 200));
            stage.setOnCloseRequest(new WindowCloseEvent(stage));
            stage.show();
            return stage;
        });
    }

    private static DialogPane requestClose(Stage stage) {
        // Queued because the close handler blocks in its confirmation dialog until it is answered.
        Platform.runLater(() -> stage.fireEvent(new WindowEvent(stage, WindowEvent.WINDOW_CLOSE_REQUEST)));
        DialogPane pane = dialog(candidate -> "是否确定退出软件？".equals(candidate.getContentText()));
        assertEquals(List.of("确定", "取消"), buttons(pane));
        return pane;
    }

    @Test
    void closeRequestCancelKeepsWindow() {
        Stage stage = showClosable();
        answer(requestClose(stage), "取消");
        // Waits until no dialog window is left before checking that the stage still shows.
        waitFor("the question to close", () -> Stage.getWindows().stream()
                .noneMatch(window -> window.getScene().getRoot() instanceof DialogPane));
        runFx(() -> assertTrue(stage.isShowing()));
    }

    /** In a JVM of its own: 确定 ends the whole JVM. */
    public static void main(String[] args) throws InterruptedException {
        // Runs in a child JVM because confirming ends the process; FxTestSupport starts the
        // toolkit on first use here too.
        answer(requestClose(showClosable()), "确定");
        // If confirming does not end the JVM, exit code 1 after 20 seconds makes the parent test
        // fail.
        Thread.sleep(20_000);
        System.exit(1);
    }

    @Test
    void closeRequestConfirmExitsJvm() throws Exception {
        // Same java binary and class path as this JVM, with this class's main as entry point;
        // standard error is merged into the output read below.
        Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), SimpleAlertUtilTest.class.getName())
                .redirectErrorStream(true).start();
        // 30 seconds leaves room for the child's startup plus its own 20-second fallback.
        boolean ended = process.waitFor(30, TimeUnit.SECONDS);
        String out = new String(process.getInputStream().readAllBytes());
        if (!ended) {
            process.destroyForcibly();
        }
        assertTrue(ended, out);
        assertEquals(0, process.exitValue(), out);
        // Exit code 0 and this line show the exit came from confirming, not from the fallback,
        // which exits with 1.
        assertTrue(out.contains("JVM exit now"), out);
    }
}
