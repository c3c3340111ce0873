/*
 * Runs the editor in a child JVM started with -Duser.language=ja, so the host's own locale is
 * untouched. The child writes the texts a user would see to a UTF-8 file: the abort message when
 * there is no connection, the addin's menu label, each toolbar tooltip and the editor's text. The
 * parent then checks that five Japanese texts are present.
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

import example.ExampleNode;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenAbortedException;

/**
 * A user running with -Duser.language=ja sees the texts of the _ja bundles.
 */
class JapaneseTextsTest
{
	@Test
	void labelsAndMessagesComeFromTheJapaneseBundles() throws Exception
	{
		Path out = Files.createTempFile("texts", ".txt");
		Path log = Files.createTempFile("child", ".log");
		// The child reuses this JVM's executable and class path and runs this class's main with
		// the output file as its argument; its output goes to a log.
		Process child = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			"-Duser.language=ja", "-cp", System.getProperty("java.class.path"), JapaneseTextsTest.class.getName(),
			out.toString()).redirectErrorStream(true).redirectOutput(log.toFile()).start();
		// The wait is bounded at 60 seconds; destroyForcibly does nothing to a child that has
		// already ended.
		boolean ended = child.waitFor(60, TimeUnit.SECONDS);
		child.destroyForcibly();
		// The && means exitValue is not called unless waitFor saw the process end; the log becomes
		// the failure message.
		assertTrue(ended && child.exitValue() == 0, Files.readString(log));
		String texts = Files.readString(out, StandardCharsets.UTF_8);
		Files.delete(out);
		Files.delete(log);
		assertTrue(texts.contains("OER接続が選択されませんでした。"), texts);
		assertTrue(texts.contains("リポジトリ(&R)"), texts);
		assertTrue(texts.contains("リポジトリからリフレッシュ"), texts);
		assertTrue(texts.contains("リポジトリに公開をクリックしてこれをリポジトリに追加すると"), texts);
		// The trailing newline requires a line that is exactly this text, not just a prefix of a
		// longer one.
		assertTrue(texts.contains("リポジトリに公開\n"), texts);
	}

	/**
	 * Runs in the child JVM: opens the editor without and with a connection and writes the texts a
	 * user sees to the file named by the argument.
	 */
	public static void main(String[] args) throws Exception
	{
		StringBuilder texts = new StringBuilder();
		Ui.freshConnection();
		// Without the connection property the first open aborts, and its message is the first line
		// written.
		System.clearProperty("oer.connection");
		try
		{
			Ui.open(new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, false));
		}
		catch (OpenAbortedException e)
		{
			texts.append(e.getMessage()).append('\n');
		}
		Ui.freshConnection();
		Editor editor = Ui.open(new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, false));
		texts.append(EditorManager.getEditorManager().getAddins().get(0).getMenuSpecification().getLabel()).append('\n');
		// The predicate accepts every button, so each toolbar button adds its tooltip, even a null
		// one.
		for (AbstractButton button : Ui.find(editor.getToolbar(), AbstractButton.class, b -> true))
			texts.append(button.getToolTipText()).append('\n');
		texts.append(Ui.text(editor.getGUI()));
		Files.writeString(Path.of(args[0]), texts, StandardCharsets.UTF_8);
		// The explicit exit ends the child even though Swing threads are still running.
		System.exit(0);
	}
}
