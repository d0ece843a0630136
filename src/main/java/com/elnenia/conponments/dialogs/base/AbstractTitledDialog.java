package com.elnenia.conponments.dialogs.base;

import com.jfoenix.controls.JFXButton;
import com.elnenia.util.NodeUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UncheckedIOException;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;

/**
 * Description  <br>
 *  抽象类  使用jfoenix自定义对话框
 *  1.子类需要重写setContent方法
 *  2.子类需要重写setTitle();
 *  3.子类可重写setIconImagePath();
 * 
 */
public abstract class AbstractTitledDialog extends CenterBaseDialog {

    public abstract Node setContent() throws IOException;

    public abstract String setTitle();
    
    // children
    private ImageView icon;

    private Label title;

    private StackPane content;

    private JFXButton close;

    // tempContent
    private StackPane tempContent;

    /**
     * Description
     * 在用户自定义了父类继承的Content内容后,重写父类的Content
     * 
     * @param container
     *            设置需要传入自定义内容到对话框
     */
    public AbstractTitledDialog(StackPane container) {
        // super builds jfxDialog and sets its container, which must happen before setContent(root)
        // below.
        super(container);

        // 1. JFoenix Dialog Content used
        ProgressIndicator progressIndicator = new ProgressIndicator(ProgressIndicator.INDETERMINATE_PROGRESS);
        progressIndicator.setMaxSize(50, 50);
        tempContent = new StackPane(progressIndicator);
        
        
        // 2.View 清单
        // The FXML is the class-path resource /fxmls/title_dialog.fxml, in a folder or a jar.
        FXMLLoader loader = new FXMLLoader(AbstractTitledDialog.class.getResource("/fxmls/title_dialog.fxml"));
        Pane root = null;
        try {
            root = loader.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        // The FXML must declare fx:id icon, title, content and close with these node types.
        icon = NodeUtil.getNodeFromId(root, "icon", ImageView.class);
        title = NodeUtil.getNodeFromId(root, "title", Label.class);
        content = NodeUtil.getNodeFromId(root, "content", StackPane.class);
        close = NodeUtil.getNodeFromId(root, "close", JFXButton.class);
        loader.setController(this);

        // 3.初始动画结束
        content.getChildren().add(tempContent);
        jfxDialog.setContent(root);

        // 修改Title
        title.setText(setTitle());
        // 图标: a path on the class path, none when null
        if (setIconImagePath() != null) {
            icon.setImage(new Image(setIconImagePath()));
        }

        // 4. rx任务设置: subscribed on the FX thread's next turn, after the subclass constructor
        // that called this one has set its fields.
        Platform.runLater(() -> Observable.create(observableEmitter -> {

            close.setOnMouseClicked(event ->{
                jfxDialog.close();
            });

            // rx set content on io thread
            try {
                // setContent() runs on an RxJava io thread. It may build nodes but must not touch
                // the live scene. On IOException the error is printed and the dialog closed.
                observableEmitter.onNext(setContent());
            } catch (IOException e) {
                observableEmitter.onError(e);
            }

        }).subscribeOn(Schedulers.io()).subscribe(realContent -> {

            // The subscriber also runs on the io thread, so the swap is posted to the FX thread.
            Platform.runLater(() -> {

                content.getChildren().remove(tempContent);
                content.getChildren().add((Node) realContent);

            });

        }, error -> {
            error.printStackTrace();
            Platform.runLater(this::close);
        }));
    }

    public String setIconImagePath(){
        return null;
    }

    @FXML
    public void close(){
        super.close();
    }

}
