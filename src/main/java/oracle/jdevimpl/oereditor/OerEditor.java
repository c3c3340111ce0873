/*
 * Provides an IDE editor that hosts a panel for repository assets. open aborts unless a default
 * connection is named. setContext accepts only contexts whose node is Annotatable; it builds the
 * panel from the first such node and passes each later context to that panel. Showing, closing,
 * help and refresh are forwarded to the panel. The toolbar is built once, on first request, so the
 * search field appears only if the panel existed and allowed search at that time.
 */
package oracle.jdevimpl.oereditor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;

import oracle.ide.Context;
import oracle.ide.controls.Toolbar;
import oracle.ide.editor.Editor;
import oracle.ide.editor.OpenAbortedException;
import oracle.ide.help.HelpInfo;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.search.SearchField;
import oracle.jdeveloper.rcoeradapter.connection.OERPreferences;
import oracle.jdevimpl.oereditor.res.Bundle;

/**
 * Editor for OER assets in JDeveloper.
 */
public class OerEditor extends Editor
{
	/**
	 * Created together with the editor and handed to the panel through getSearchField. It is added
	 * to the toolbar only when the panel allows search.
	 */
	private SearchField _searchField = new SearchField();
	private Toolbar _toolbar;
	/**
	 * Stays null until setContext sees an Annotatable node, which is why the forwarding methods
	 * check it first.
	 */
	private OerEditorPanel _panel;
	
	@Override
	public void open()
	{
		// Opening requires a default OER connection
		OERPreferences prefs = OERPreferences.getOERPreferences();
		if (prefs.getDefaultConnectionName() == null)
		{
			// Throwing here stops the open and carries the localized message for a missing
			// connection.
			throw new OpenAbortedException(Bundle.get("NO_ACTIVE_CONNECTION"));
		}
	}

	@Override
	public synchronized void setContext(Context newContext)
	{
		if (newContext != null)
		{
			Node node = newContext.getNode();
			// A null context, or one whose node is not Annotatable, is ignored, and the editor
			// keeps its earlier context.
			if (node instanceof Annotatable)
			{
				super.setContext(newContext);
				// The panel is made once and kept. Later contexts, even for another node, go to
				// the same panel through its setContext.
				if (_panel == null)
				{
					_panel = ((Annotatable) node).getEditorPanel(this);
				}
				_panel.setContext(getContext());
			}

			//else do nothing
		}
	}
	
	@Override
	public void editorShown()
	{
		super.editorShown();
		
		if(_panel != null)
			_panel.editorShown();
	}
	
	@Override
	public void close()
	{
		if (_panel != null)
			_panel.onClose();
		// The panel's onClose runs before the base close, so it removes its node and connection
		// listeners first.
		super.close();
	}

	@Override
	public Object getEditorAttribute(String keyName)
	{
		// Only the background_color key is answered here, with the shared UI background. Every
		// other key goes to the base editor.
		if (keyName.equals("background_color"))
			return UIUtils.getBackgroundColor();
		else
			return super.getEditorAttribute(keyName);
	}
	
	public Component getFixedTopMargin()
	{
		return getToolbar();
	}

	@Override
	public HelpInfo getHelpInfo()
	{
		HelpInfo helpInfo = HelpInfo.getDefaultHelpInfo();
		if(_panel != null)
			helpInfo.setHelpTopicID(_panel.getHelpUrl());
	    return helpInfo;
	}

	public Component getGUI()
	{
		return _panel;
	}
	
	@Override
	public Toolbar getToolbar()
	{
		if (_toolbar == null)
		{
			_toolbar = new Toolbar();
			_toolbar.setLayout(new GridBagLayout());
			// Increases once for each added component, so with search the columns are field 0,
			// separator 1, refresh 2 and help 3; without search they are refresh 0 and help 1.
			int gridx = 0;

			if (_panel != null && _panel.isSearchAllowed())
			{
				final Dimension preferredSize = _searchField.getPreferredSize();
				_searchField.setMaximumSize(new Dimension(250, preferredSize.height));
				// Adds a 5-pixel empty margin below, outside the field's existing border.
				_searchField.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0),
						_searchField.getBorder()));
				_toolbar.add(_searchField, new GridBagConstraints(gridx++, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
				_toolbar.add(_toolbar.newSeparator(), new GridBagConstraints(gridx++, 0, 1, 1, 0, 0,
						GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			}

			final Action refreshAction = new AbstractAction("", OracleIcons.getIcon("refresh.png"))
			{
				public void actionPerformed(ActionEvent actionEvent)
				{
					((OerEditorPanel)getGUI()).onRefresh();
				}
			};
			refreshAction.putValue(Action.SHORT_DESCRIPTION, Bundle.get("REFRESH"));
			_toolbar.add(new JButton(refreshAction), new GridBagConstraints(gridx++, 0, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			final Action helpAction = new AbstractAction("", OracleIcons.getIcon("help.png"))
			{
				@Override
				public void actionPerformed(ActionEvent actionEvent)
				{
					HelpSystem.getHelpSystem().showHelp(getHelpInfo());
				}
			};
			helpAction.putValue(Action.SHORT_DESCRIPTION, Bundle.get("HELP"));
			// A weightx of 1 with an EAST anchor places the help button at the right end of its
			// cell.
			_toolbar.add(new JButton(helpAction), new GridBagConstraints(gridx++, 0, 1, 1, 1, 0,
					GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		}
		return _toolbar;
	}

	public void update(Object o, UpdateMessage message)
	{
	}
	
	/**
	 * Package-private, so OerEditorPanel can reach the field through its own getSearchField.
	 */
	SearchField getSearchField()
	{
		return _searchField;
	}
}
