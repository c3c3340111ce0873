// Example host: loads the extension from its manifest as the IDE does and opens its editor on an ExampleNode.
package example;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenAbortedException;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.rcoeradapter.connection.ConnectionManager;
import oracle.jdevimpl.oereditor.OERConstants;

/**
 * Starts the example: {@code ExampleMain [--tree] [assetName [assetTypeName]]}.
 */
public final class ExampleMain
{
	private ExampleMain()
	{
	}

	/**
	 * Loads the extension, opens the editor on the example node and shows it.
	 */
	public static void main(String[] args) throws Exception
	{
		List<String> names = new ArrayList<String>();
		boolean tree = false;
		for (String arg : args)
		{
			if ("--tree".equals(arg))
				tree = true;
			else
				names.add(arg);
		}
		// With no names the asset is HelloService of the ADF service type, so "--tree Orders"
		// gives asset Orders, the default type and the tree panel; names after the second are
		// ignored.
		ExampleNode node = new ExampleNode(names.size() > 0 ? names.get(0) : "HelloService",
				names.size() > 1 ? names.get(1) : OERConstants.ASSET_TYPE_ADF_SERVICE, tree);
		// The lambda cannot assign a local variable, so the exit code leaves the event thread in a
		// one-element array; 0 means the window is up.
		int[] status = new int[1];
		// invokeAndWait blocks main until loading, opening and showing have run on the event
		// dispatch thread, so status is final when read below.
		SwingUtilities.invokeAndWait(() ->
		{
			try
			{
				loadExtension();
				Editor editor = openEditor(node);
				// openEditor returns null when the manager opened no editor for the node's
				// context.
				if (editor == null)
				{
					System.err.println("No editor is registered: the extension skipped its registration.");
					status[0] = 1;
				}
				else
				{
					// Closing the window closes the editor first and then ends the JVM; the exit
					// has to be explicit because the frame itself is set to take no action on
					// close.
					Ide.getMainWindow().addWindowListener(new WindowAdapter()
					{
						@Override
						public void windowClosing(WindowEvent e)
						{
							editor.close();
							System.exit(0);
						}
					});
					Ide.getMainWindow().setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
					Ide.getMainWindow().setVisible(true);
					// editorShown is sent only once the frame is visible.
					editor.editorShown();
				}
			}
			catch (OpenAbortedException e)
			{
				// Exit codes: 1 means no editor, 2 an aborted open (its message is shown in an
				// error dialog), and 3 any other failure (its stack trace is printed).
				MessageDialog.error(null, e.getMessage(), "Repository", null);
				status[0] = 2;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				status[0] = 3;
			}
		});
		// Only a failure exits here; on success main returns and the visible window keeps the
		// program running.
		if (status[0] != 0)
			System.exit(status[0]);
	}

	/**
	 * Reads META-INF/extension.xml from the class path, creates each addin it names and initializes
	 * it, as the IDE does.
	 */
	public static void loadExtension() throws Exception
	{
		// If the manifest is not on the class path, the stream is null, parse throws and loading
		// fails.
		try (InputStream in = ExampleMain.class.getResourceAsStream("/META-INF/extension.xml"))
		{
			Document manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			// getElementsByTagName finds addin elements at any depth; each one's trimmed text is a
			// fully qualified class name.
			NodeList addins = manifest.getElementsByTagName("addin");
			for (int i = 0; i < addins.getLength(); i++)
			{
				String className = addins.item(i).getTextContent().trim();
				// Each class needs a no-argument constructor reachable here and must implement
				// EditorAddin, or the cast throws ClassCastException.
				EditorAddin addin = (EditorAddin) Class.forName(className).getDeclaredConstructor().newInstance();
				addin.initialize();
			}
		}
	}

	/**
	 * Opens the registered editor on the node and puts it into the main window under the addin's
	 * label, with the File menu. Returns null when no editor is registered.
	 */
	public static Editor openEditor(ExampleNode node) throws ReflectiveOperationException
	{
		EditorManager manager = EditorManager.getEditorManager();
		List<Editor> editors = manager.openEditors(new Context(node));
		if (editors.isEmpty())
			return null;
		// The first registered addin supplies the printed weight and the tab label.
		EditorAddin addin = manager.getAddins().get(0);
		Editor editor = editors.get(0);
		System.out.println("editor weight: " + addin.getEditorWeight(node));

		JPanel page = new JPanel(new BorderLayout());
		page.add(editor.getToolbar(), BorderLayout.NORTH);
		page.add(editor.getGUI(), BorderLayout.CENTER);
		JTabbedPane tabs = new JTabbedPane(JTabbedPane.BOTTOM);
		// The label keeps its mnemonic marker, for example "&Repository", which is stripped for
		// the tab title.
		tabs.addTab(StringUtils.stripMnemonic(addin.getMenuSpecification().getLabel()), page);

		JFrame frame = Ide.getMainWindow();
		frame.setTitle(node.getAssetName());
		frame.setJMenuBar(newMenuBar(node));
		// Clearing the content pane first means a second call replaces the page instead of adding
		// another.
		frame.getContentPane().removeAll();
		frame.getContentPane().add(tabs, BorderLayout.CENTER);
		frame.setSize(800, 600);
		return editor;
	}

	private static JMenuBar newMenuBar(ExampleNode node)
	{
		JMenuItem save = new JMenuItem("Save");
		// The modifier is the platform's menu shortcut key, so Save is the usual Save shortcut.
		save.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()));
		// The node's save writes the asset only when the node has unsaved changes.
		save.addActionListener(e -> node.save());
		JMenuItem connection = new JMenuItem("Connection...");
		connection.addActionListener(e ->
		{
			String name = JOptionPane.showInputDialog(Ide.getMainWindow(), "Default connection name:");
			// Cancel gives null and leaves the connection as it is; any other text, even empty, is
			// passed on.
			if (name == null)
				return;
			try
			{
				ConnectionManager.getConnectionManager().setDefaultConnection(name);
			}
			catch (RuntimeException re)
			{
				// A switch that fails, such as one refused over unsaved edits, is reported in an
				// information dialog instead of propagating out of the listener.
				MessageDialog.information(Ide.getMainWindow(), re.getMessage(), "Connection", null);
			}
		});
		JMenu file = new JMenu("File");
		file.add(save);
		file.add(connection);
		JMenuBar bar = new JMenuBar();
		bar.add(file);
		return bar;
	}
}
