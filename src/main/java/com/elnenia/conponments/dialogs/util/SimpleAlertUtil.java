/*
 * Shows modal JavaFX dialogs and hands the user's answer to a callback. Every public method builds
 * an Alert or Dialog and passes it to show. show sets the title and header, attaches the owner
 * stage from initStage, blocks in showAndWait, and calls the callback only when a result is
 * present. The owner is shared static state, so initStage must run before the first dialog that
 * should sit over that stage. Calls must come from the FX thread and return only after the dialog
 * closes.
 */
package com.elnenia.conponments.dialogs.util;

import com.elnenia.other.GeneralCall;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import javafx.fxml.FXMLLoader;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ChoiceDialog;
import javafx.scene.control.Dialog;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;
import javafx.util.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description <br>
 * 标准 JavaFX 对话框工具类，全部为模态（showAndWait），须在 UI 线程调用 <br>
 * 给定 initStage 后，对话框归属于该舞台
 */
public class SimpleAlertUtil {
    /**
     * Used only when an FXML dialog fails to load.
     */
    private static Logger logger = LoggerFactory.getLogger(SimpleAlertUtil.class);

    /**
     * Owner of every later dialog; while null, dialogs are shown without an owner.
     */
    private static Stage stage;

    public static void initStage(Stage stage) {
        SimpleAlertUtil.stage = stage;
    }

    public static void showInfomationDialog(String title, String header, String content, Consumer<ButtonType> callback) {
        showAlert(Alert.AlertType.INFORMATION, title, header, content, callback);
    }

    public static void showWarningDialog(String title, String header, String content, Consumer<ButtonType> callback) {
        showAlert(Alert.AlertType.WARNING, title, header, content, callback);
    }

    public static void showErrorDialog(String title, String header, String content, Consumer<ButtonType> callback) {
        showAlert(Alert.AlertType.ERROR, title, header, content, callback);
    }

    public static void showConfirmationAlert(String title, String header, String content, Consumer<ButtonType> callback) {
        showAlert(Alert.AlertType.CONFIRMATION, title, header, content, callback);
    }

    /**
     * 异常对话框：显示异常信息，展开可见堆栈
     */
    public static void showExceptionDialog(String title, String header, Throwable exception, Consumer<ButtonType> callback) {
        // The exception's message becomes the content text; the full printStackTrace output,
        // causes included, goes into a read-only area the user can expand.
        Alert alert = new Alert(Alert.AlertType.ERROR, exception.getMessage());
        StringWriter stackTrace = new StringWriter();
        exception.printStackTrace(new PrintWriter(stackTrace));
        TextArea textArea = new TextArea(stackTrace.toString());
        textArea.setEditable(false);
        alert.getDialogPane().setExpandableContent(textArea);
        show(alert, title, header, callback);
    }

    /**
     * 只带给定按钮的确认对话框
     */
    public static void showCustomConfirmationAlert(String title, String header, String content, List<ButtonType> buttonTypes,
                                                   Consumer<ButtonType> callback) throws IOException {
        // With a non-empty list, the given buttons stand in place of the confirmation's default OK
        // and Cancel, and the callback gets whichever was pressed.
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION, content, buttonTypes.toArray(new ButtonType[0]));
        show(alert, title, header, callback);
    }

    /**
     * call 的结果先交给 controller（只能写一次），再用该 controller 加载 fxmlPath 的界面
     */
    public static void showCustomAlert(String title, String fxmlPath, List<ButtonType> buttonTypes,
                                       com.elnenia.mvc.BaseController controller, GeneralCall<Object, Object> call,
                                       Consumer<ButtonType> callback) {
        // Runs before load so that the controller already holds the object when the loader calls
        // its initialize; call always receives null as its argument.
        controller.setObj(call.call(null));
        FXMLLoader loader = new FXMLLoader(SimpleAlertUtil.class.getResource(fxmlPath));
        // The controller is supplied here, so the FXML file must not declare its own
        // fx:controller.
        loader.setController(controller);
        Dialog<ButtonType> dialog = new Dialog<>();
        try {
            dialog.getDialogPane().setContent(loader.load());
        } catch (IOException e) {
            // On a failed load nothing is shown and the callback never runs.
            logger.error("can not load " + fxmlPath, e);
            return;
        }
        dialog.getDialogPane().getButtonTypes().setAll(buttonTypes);
        show(dialog, title, null, callback);
    }

    public static void showChoiceAlert(String title, String header, String content, List<String> choices, int defaultIndex,
                                       Consumer<String> callback) {
        // The preselected item is choices.get(defaultIndex), so an empty list or an index outside
        // it throws before any dialog appears; with a, b, c and index 1, b is preselected and
        // returned unless changed.
        ChoiceDialog<String> dialog = new ChoiceDialog<>(choices.get(defaultIndex), choices);
        dialog.setContentText(content);
        show(dialog, title, header, callback);
    }

    /**
     * 登录对话框：用户名与密码交给 callback
     */
    public static void showCustomLoginAlert(String title, String header, Consumer<Pair<String, String>> callback) {
        Dialog<Pair<String, String>> dialog = new Dialog<>();
        ButtonType login = new ButtonType("Login", ButtonBar.ButtonData.OK_DONE);
        dialog.getDialogPane().getButtonTypes().addAll(login, ButtonType.CANCEL);
        TextField userName = new TextField();
        userName.setPromptText("Username");
        PasswordField password = new PasswordField();
        password.setPromptText("Password");
        GridPane grid = new GridPane();
        grid.setHgap(10);
        grid.setVgap(10);
        grid.addRow(0, new Label("Username:"), userName);
        grid.addRow(1, new Label("Password:"), password);
        dialog.getDialogPane().setContent(grid);
        // Only the Login button, compared by identity with the instance made above, yields a name
        // and password pair; Cancel or closing the window yields null, which leaves the Optional
        // empty so the callback is skipped.
        dialog.setResultConverter(buttonType -> buttonType == login ? new Pair<>(userName.getText(), password.getText()) : null);
        show(dialog, title, header, callback);
    }

    private static void showAlert(Alert.AlertType type, String title, String header, String content, Consumer<ButtonType> callback) {
        show(new Alert(type, content), title, header, callback);
    }

    private static <T> void show(Dialog<T> dialog, String title, String header, Consumer<T> callback) {
        dialog.setTitle(title);
        dialog.setHeaderText(header);
        if (stage != null) {
            // Set before showing, since JavaFX rejects initOwner on a window that is already
            // showing.
            dialog.initOwner(stage);
        }
        // Blocks in a nested event loop until the dialog closes; a null result from the result
        // converter gives an empty Optional.
        Optional<T> result = dialog.showAndWait();
        if (callback != null) {
            // A null callback just discards the answer.
            result.ifPresent(callback);
        }
    }

    /**
     * 与 {@link com.elnenia.mvc.BaseController} 相同，供对话框的 controller 继承
     */
    public static class BaseController extends com.elnenia.mvc.BaseController {
    }
}
