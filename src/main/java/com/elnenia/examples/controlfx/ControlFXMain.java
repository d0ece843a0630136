/*
 * Demo browser window with a tree of ControlBaseSample entries on the left and a tab pane on the
 * right holding sample, source code and comment tabs. start builds the layout and fills the tree
 * through addTreeItems. Each change of the selected tab or the selected tree item calls
 * updatePane, which asks the selected sample only for the current tab's content. Source text is
 * read from class-path resources under /source_code/ and shown in a scrollable TextFlow.
 */
package com.elnenia.examples.controlfx;

import com.elnenia.examples.controlfx.items.RootSample;
import com.elnenia.examples.controlfx.items.SplitPaneSample;
import com.elnenia.examples.controlfx.items.action.ActionGroupSample;
import com.elnenia.examples.controlfx.items.action.ActionProxySample;
import com.elnenia.examples.controlfx.items.action.EmptySample;
import com.elnenia.examples.controlfx.items.border.BorderSample;
import com.elnenia.examples.controlfx.items.decorations.DecorationSample;
import com.elnenia.examples.controlfx.items.drag.DragSample;
import com.elnenia.examples.controlfx.items.glyphfont.GlyphFontSample;
import com.elnenia.examples.controlfx.items.hidepane.HidenPaneSample;
import com.elnenia.examples.controlfx.items.hyperlink.HyperlinkSample;
import com.elnenia.examples.controlfx.items.infooverlay.InfoOverlaySample;
import com.elnenia.examples.controlfx.items.listaction.ListActionSample;
import com.elnenia.examples.controlfx.items.listselection.ListSelectionSample;
import com.elnenia.examples.controlfx.items.mask.MaskPaneSample;
import com.elnenia.examples.controlfx.items.richtext.KeywordFinderSample;
import com.elnenia.examples.controlfx.items.richtext.LineIndicatorSample;
import com.elnenia.examples.controlfx.items.richtext.MultiCaretAndSelectionSample;
import com.elnenia.examples.controlfx.items.statusbar.StatusbarSample;
import com.elnenia.examples.controlfx.items.tableview.TableviewRowDragSample;
import com.elnenia.examples.controlfx.items.tableview.TableviewRowExpandedSample;
import com.elnenia.examples.controlfx.items.textflow.CustomCodePaneSample;
import com.elnenia.examples.controlfx.items.textflow.TextflowSample;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javafx.application.Application;
import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;
import javafx.stage.Stage;

/**
 * Description ControlFX示例
 * 
 */
public class ControlFXMain extends Application
{

    private TabPane tabPane;
	private TreeView<ControlBaseSample> treeView;
	/**
	 * This flow stays in the source code tab's ScrollPane for the whole run, and updatePane swaps
	 * only the Text inside it.
	 */
	private TextFlow sourceCodeFlow = new TextFlow();
	public Pane tabRootPane = new StackPane(new Label("root"));
	private TreeItem<ControlBaseSample> rootItem = new TreeItem<>();
	/**
	 * The Text now inside sourceCodeFlow. updatePane removes this exact instance before adding a
	 * new one, so the flow holds at most one source text.
	 */
	private Text sourceCode = new Text();


	public void start(Stage primaryStage) throws Exception
	{
		// 左部树形
		BorderPane root = new BorderPane();
		root.setPrefSize(1000, 600);
		treeView = new TreeView<ControlBaseSample>();
		tabPane = new TabPane();
		Tab sampleTab = new Tab("sample");
		Tab sourceCodeTab = new Tab("source code");
		Tab commentTab = new Tab("comment");
		sampleTab.setContent(tabRootPane);

		tabPane.getTabs().setAll(sampleTab,sourceCodeTab,commentTab);
		tabPane.setTabClosingPolicy(TabPane.TabClosingPolicy.UNAVAILABLE);
		// The InvalidationListener fires on each change of the selected tab, so the content of a
		// tab is loaded only when that tab is selected.
		tabPane.getSelectionModel().selectedItemProperty().addListener(new InvalidationListener()
		{
			public void invalidated(Observable observable)
			{
				updatePane();
			}
		});
		tabPane.getStyleClass().add("floating");
		tabPane.setStyle("-fx-padding: 0 5 0 0");
		
		// Selecting another tree item refreshes only the tab that is currently selected. Each
		// other tab refreshes when it is next selected.
		treeView.getSelectionModel().selectedItemProperty().addListener(new InvalidationListener()
		{
			public void invalidated(Observable observable)
			{
				updatePane();
			}
		});
		treeView.setRoot(rootItem);
		root.setLeft(treeView);
		root.setCenter(tabPane);
		rootItem.setValue(new RootSample());
		BorderPane.setMargin(tabPane, new Insets(0, 0, 0, 10));
		// The source code tab keeps this ScrollPane for the whole run, because updatePane never
		// calls setContent on it as it does for the other two tabs.
		sourceCodeTab.setContent(new ScrollPane(sourceCodeFlow));

		primaryStage.setScene(new Scene(root));
		addTreeItems();
		primaryStage.show();
	}


	/**
	 * Refreshes the selected tab from the selected tree item. If no item is selected, or the item
	 * has no value, the method prints a console message and returns early.
	 */
	private void updatePane()
	{
		Tab tab = tabPane.getSelectionModel().getSelectedItem();
        TreeItem<ControlBaseSample> currentChosenItem = treeView.getSelectionModel().getSelectedItem();
        if (currentChosenItem == null){
            System.out.println("****************null tree item -> return****************");
            return;
        }
        if (currentChosenItem.getValue() == null){
            System.out.println("****************null item target value -> return****************");
            return;
        }
        Region content = null;
        
		// The case is chosen by the tab's visible text, so renaming a tab in start also means
		// changing the matching case label here.
		switch (tab.getText())
		{
		case "sample":
		    // 没有匹配就设置空白的Pane(Label)显示
		    if((content = currentChosenItem.getValue().getPane()) == null){
		        content = new StackPane(new Text("null pane"));
		    }
			tab.setContent(content);
			break;

		case "source code":
            try
            {
                // The old Text is removed before a new one is added, so earlier source text does
                // not pile up in the flow.
                sourceCodeFlow.getChildren().remove(sourceCode);
                sourceCode = new Text();
                // getSourceCodeName gives a name relative to /source_code/ on the class path, e.g.
                // "Foo.java" reads /source_code/Foo.java.
                sourceCode.setText(this.loadFromFile(currentChosenItem.getValue().getSourceCodeName()));
                sourceCodeFlow.getChildren().add(sourceCode);
            } catch (IOException e)
            {
                // A read failure is only printed. The flow is then left with no Text, because the
                // old one was removed and the new one was never added.
                e.printStackTrace();
            }
			break;
        case "comment":
            // 没有匹配就设置空白的Pane(Label)显示
            if((content = currentChosenItem.getValue().getCommentPane()) == null){
                content = new StackPane(new Text("null pane"));
            }
            tab.setContent(content);
            break;
		default:
			break;
		}
	}

	/**
	 * Reads the resource line by line with the platform default charset and ends each line with
	 * \n, so lines a and b become "a\nb\n" whatever the original line endings were.
	 */
	private String loadFromFile(String fileName) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.getClass().getResourceAsStream("/source_code/" + fileName)));
        StringBuilder builder = new StringBuilder(100);

        try {
            String readLine;
            while ((readLine = bufferedReader.readLine()) != null)
            {
                builder.append(readLine);
                builder.append("\n");
            }
        } finally {
            // The reader is closed in finally, so the stream is released even when a read throws.
            bufferedReader.close();
        }

        return builder.toString();
    }

    /**
     * Builds the first level of the tree in the order listed: a single sample becomes a leaf and a
     * named group becomes a parent.
     */
    private void addTreeItems() {
        @SuppressWarnings("unchecked")
        TreeItem<ControlBaseSample>[] treeItems = new TreeItem[]{

                // 软件方面,自定义控件组件
                getTargetControlSample("actions", new ActionGroupSample(),new ActionProxySample()),
                getTargetControlSample(null, new SplitPaneSample()),
                getTargetControlSample(null, new BorderSample()),
                getTargetControlSample(null, new DecorationSample()),
                getTargetControlSample(null, new GlyphFontSample()),
                getTargetControlSample(null, new HidenPaneSample()),
                getTargetControlSample(null, new HyperlinkSample(this)),
                getTargetControlSample(null, new InfoOverlaySample()),
                getTargetControlSample(null, new ListActionSample()),
                getTargetControlSample(null, new ListSelectionSample()),
                getTargetControlSample(null, new MaskPaneSample()),
                getTargetControlSample(null, new TableviewRowExpandedSample()),
                getTargetControlSample(null, new StatusbarSample()),
                getTargetControlSample(null, new TableviewRowDragSample()),
                getTargetControlSample(null, new DragSample()),
                // 富文本编辑器
                getTargetControlSample("rich_text",new LineIndicatorSample(), new MultiCaretAndSelectionSample(), new KeywordFinderSample()),
                getTargetControlSample("text flow", new CustomCodePaneSample(), new TextflowSample())
                };
        rootItem.getChildren().addAll(treeItems);
    }

    @SuppressWarnings("unchecked")
    private TreeItem<ControlBaseSample> getTargetControlSample(String text,
            ControlBaseSample... samples) {
        // With exactly one sample the text is ignored and the sample itself becomes the item, e.g.
        // (null, new BorderSample()) gives a leaf. With several samples, e.g. ("actions", a, b),
        // an EmptySample("actions") parent gets a and b as two leaf children.
        if(samples.length == 1){
            TreeItem<ControlBaseSample> item = new TreeItem<ControlBaseSample>();
            item.setValue(samples[0]);
            return item;
        }

        // Zero samples also reach this point and give a parent with no children.
        TreeItem<ControlBaseSample> item = new TreeItem<ControlBaseSample>();
        item.setValue(new EmptySample(text));
        
        for (ControlBaseSample sample : samples)
        {
            item.getChildren().add(new TreeItem<ControlBaseSample>(sample));
        }
        return item;
    }
}
