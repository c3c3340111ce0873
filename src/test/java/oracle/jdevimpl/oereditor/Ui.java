package oracle.jdevimpl.oereditor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import example.ExampleMain;
import example.ExampleNode;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;

/**
 * Test helpers: run on the event thread, open the example's editor, and answer modal dialogs by
 * pressing their buttons, as a person would.
 */
final class Ui
{
	private static final Set<Window> HANDLED = Collections.newSetFromMap(new WeakHashMap<Window, Boolean>());

	private Ui()
	{
	}

	/** Runs the call on the event thread and returns its result. */
	static <T> T edt(Callable<T> call) throws Exception
	{
		Object[] result = new Object[1];
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() ->
		{
			try
			{
				result[0] = call.call();
			}
			catch (Exception e)
			{
				failure[0] = e;
			}
		});
		if (failure[0] != null)
			throw failure[0];
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	/** Runs the action on the event thread. */
	static void run(ThrowingRunnable action) throws Exception
	{
		edt(() ->
		{
			action.run();
			return null;
		});
	}

	/** Starts a fresh repository connection for the test and returns its name. */
	static String freshConnection()
	{
		String name = "test-" + UUID.randomUUID();
		System.setProperty("oer.connection", name);
		System.setProperty("ide.role", "oracle.apps.role");
		System.setProperty("ide.extensions", "oracle.jdeveloper.rcoeradapter");
		return name;
	}

	/** Loads the extension as the example does and opens the editor on the node; shows the window. */
	static Editor open(ExampleNode node) throws Exception
	{
		return edt(() ->
		{
			if (oracle.ide.editor.EditorManager.getEditorManager().getAddins().isEmpty())
				ExampleMain.loadExtension();
			Editor editor = ExampleMain.openEditor(node);
			Ide.getMainWindow().setVisible(true);
			editor.editorShown();
			return editor;
		});
	}

	/**
	 * Waits in the background for a modal dialog whose text contains the fragment, runs the action on
	 * it (on the event thread) and completes with the dialog's text.
	 */
	static CompletableFuture<String> onDialog(String fragment, Consumer<Window> action)
	{
		CompletableFuture<String> future = new CompletableFuture<String>();
		Thread thread = new Thread(() ->
		{
			long end = System.currentTimeMillis() + 20000;
			try
			{
				while (System.currentTimeMillis() < end)
				{
					Window dialog = findDialog(fragment);
					if (dialog != null)
					{
						String text = text(dialog);
						SwingUtilities.invokeAndWait(() -> action.accept(dialog));
						future.complete(text);
						return;
					}
					Thread.sleep(50);
				}
				future.completeExceptionally(new AssertionError("no dialog showing \"" + fragment + "\""));
			}
			catch (Throwable t)
			{
				future.completeExceptionally(t);
			}
		});
		thread.setDaemon(true);
		thread.start();
		return future;
	}

	/** Waits for a modal dialog whose text contains the fragment and presses its button. */
	static CompletableFuture<String> answer(String fragment, String button)
	{
		return onDialog(fragment, dialog -> button(dialog, button).doClick());
	}

	/** Returns the text a future got, waiting for it. */
	static String get(CompletableFuture<String> future) throws Exception
	{
		return future.get(30, TimeUnit.SECONDS);
	}

	private static synchronized Window findDialog(String fragment) throws Exception
	{
		Window[] found = new Window[1];
		SwingUtilities.invokeAndWait(() ->
		{
			for (Window window : Window.getWindows())
			{
				if (window instanceof Dialog && window.isShowing() && !HANDLED.contains(window)
					&& text(window).contains(fragment))
				{
					HANDLED.add(window);
					found[0] = window;
					return;
				}
			}
		});
		return found[0];
	}

	/** Returns the title and all label, text and button texts of a window, one per line. */
	static String text(Component root)
	{
		StringBuilder sb = new StringBuilder();
		if (root instanceof Dialog)
			sb.append(((Dialog) root).getTitle()).append('\n');
		for (Component c : find(root, Component.class, c -> true))
		{
			String text = c instanceof JLabel ? ((JLabel) c).getText()
				: c instanceof JTextComponent ? ((JTextComponent) c).getText()
				: c instanceof AbstractButton ? ((AbstractButton) c).getText() : null;
			if (text != null)
				sb.append(text).append('\n');
		}
		return sb.toString();
	}

	/** Returns the showing button with the text or tool tip. */
	static AbstractButton button(Component root, String textOrTip)
	{
		List<AbstractButton> buttons = find(root, AbstractButton.class,
			b -> b.isShowing() && (textOrTip.equals(b.getText()) || textOrTip.equals(b.getToolTipText())));
		if (buttons.isEmpty())
			throw new AssertionError("no button " + textOrTip + " in\n" + text(root));
		return buttons.get(0);
	}

	/** Returns the components of the type below the root that the filter accepts, in tree order. */
	static <T extends Component> List<T> find(Component root, Class<T> type, Predicate<? super T> filter)
	{
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root) && filter.test(type.cast(root)))
			found.add(type.cast(root));
		if (root instanceof Container)
		{
			for (Component child : ((Container) root).getComponents())
				found.addAll(find(child, type, filter));
		}
		return found;
	}

	/** Returns the first showing component of the type below the root. */
	static <T extends Component> T first(Component root, Class<T> type)
	{
		List<T> found = find(root, type, Component::isShowing);
		if (found.isEmpty())
			throw new AssertionError("no " + type.getSimpleName());
		return found.get(0);
	}

	/** Publishes the node's asset through a provider, as the Publish button does, and returns it. */
	static AnnotationProvider publish(ExampleNode node) throws Exception
	{
		AnnotationProvider provider = new AnnotationProvider(node);
		provider.publishAsset(new AnnotationContext());
		return provider;
	}

	/** Returns a provider over the repository's stored copy of the node's asset. */
	static AnnotationProvider stored(ExampleNode node) throws Exception
	{
		AnnotationProvider provider = new AnnotationProvider(node);
		provider.setAsset(OERHelper.INSTANCE.getAsset(null, node.getAssetName()));
		return provider;
	}

	/** Returns the component that the showing label with the text is for. */
	static Component labelled(Component root, String label)
	{
		return find(root, JLabel.class, l -> l.isShowing() && label.equals(l.getText())).get(0).getLabelFor();
	}

	/** An action that may throw. */
	interface ThrowingRunnable
	{
		/** Runs it. */
		void run() throws Exception;
	}
}
