/*
 * Provides the base editor panel for one repository asset: a fixed header with a create button,
 * above a content area that holds tabbed annotation panels. refreshPanel queries the asset on a
 * progress runnable, and enablePanel then puts the panel in one of three states. A missing asset
 * type or a canceled or failed query makes it read-only. An asset absent on the server makes the
 * create button live. A found asset enables and populates the tabs. A found asset also arms
 * _refreshAssetNeeded, a one-time offer to synchronize with the server that maybeRefreshAsset runs
 * from refreshPanel or editorShown. The create button publishes the asset and then re-queries.
 */
package oracle.jdevimpl.oereditor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import oracle.ide.Ide;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.ResizeComponent;
import oracle.jdeveloper.oer.Asset;
import oracle.jdevimpl.oereditor.controls.ProgressRunnable;
import oracle.jdevimpl.oereditor.res.OerEditorBundle;

public abstract class AbstractOerEditorPanel extends OerEditorPanel implements ActionListener {

	/**
	 * Passed to addToolbarButton for the create button, and compared with lowercased incoming
	 * action commands in actionPerformed.
	 */
	private static String ACTION_COMMAND_KEY = "create";

	private OerHeaderPanel _headerPanel;
	private JButton _createButton;

	/**
	 * Body shown under the header; its center holds _annotationPanel unless a subclass puts
	 * something else there.
	 */
	protected JPanel _contentPanel = new JPanel();
	protected StandardAnnotationPanel _annotationPanel = new StandardAnnotationPanel();

	/**
	 * Replaced on every query by refreshPanelImpl and null until the first one, which is why
	 * isEditable and refreshPanel test it for null.
	 */
	protected AnnotationProvider _provider;

	/**
	 * True only while values are being entered into panels, so setDirty ignores the changes those
	 * fills cause.
	 */
	protected boolean _isRefreshing;
	/**
	 * Armed by refreshPanelImpl when a query finds the asset and consumed by maybeRefreshAsset.
	 */
	protected boolean _refreshAssetNeeded;

	protected AbstractOerEditorPanel(OerEditor editor) {

		super(editor);
		init();
	}

	private void init() {

		UIUtils.initEditorPanel(this);

		_contentPanel.setLayout(new BorderLayout());
		_contentPanel.add(_annotationPanel, BorderLayout.CENTER);

		ResizeComponent rc = new ResizeComponent(_contentPanel);
		_headerPanel = new OerHeaderPanel(OerEditorBundle.get("HEADER_TITLE"), "database.png", rc);
		_headerPanel.setCollapsable(false);

		// The create button must exist before any enablePanel call, since that call sets its
		// enabled state.
		addToolbarAction();
		add(_headerPanel);

		// getMainAnnotationTabs is overridable and runs here during construction, before any
		// subclass field initializers have run.
		_annotationPanel.initTabbedPane(getMainAnnotationTabs());

		// make the content a little larger than the header by default
		Dimension size = _headerPanel.getMinimumSize();
		// With a 70-pixel header minimum height, 70 * 1.43 = 100.1, which the int cast truncates
		// to a content height of 100.
		_contentPanel.setPreferredSize(new Dimension(size.width, (int) (size.height * 1.43)));
	}

	private void addToolbarAction() {

		_createButton = _headerPanel.addToolbarButton(ACTION_COMMAND_KEY, null, getButtonText(), getButtonToolTipText(), this);
	}

	protected AnnotationPanel[] getMainAnnotationTabs() {

		return new AnnotationPanel[] { new OverviewTabPanel(this), new TaxonomyTabPanel(this), new DocumentationTabPanel(this) };
	}

	private String getButtonText() {

		return OerEditorBundle.get("CREATE_ASSET_LABEL");
	}

	private String getButtonToolTipText() {

		return OerEditorBundle.get("CREATE_ASSET_TOOLTIP");
	}

	protected void editorShown() {

		// Only an editable panel with a loaded asset gets the synchronization check when the
		// editor is shown.
		if (isEditable() && _provider.getAsset() != null) {
			maybeRefreshAsset();
		}
	}

	/**
	 * The flag is cleared before anything else, so the server check and the prompt happen at most
	 * once per successful query. If the user declines, the panel is made non-editable, as the prompt
	 * warns, and repopulated from the local asset, and a failure in doing so is shown.
	 */
	protected final void maybeRefreshAsset() {

		if (_refreshAssetNeeded) {
			_refreshAssetNeeded = false;

			if (_provider.checkRefreshNeeded()) {
				if (MessageDialog.confirm(Ide.getMainWindow(), OerEditorBundle.get("SYNCHRONIZE_CONFIRM_MSG"), OerEditorBundle.get("SYNCHRONIZE_CONFIRM_TITLE"), null)) {
					refreshAsset();
				} else {
					try {
						enablePanel(null);
						assetRefreshed();
					} catch (AnnotationException ae) {
						ae.showExceptionDialog(OerEditorBundle.get("SYNCHRONIZING_TITLE"), OerEditorBundle.format("SYNCHRONIZING_FAILED_MSG", _node.getAssetName()));
					}
				}
			}
		}
	}

	/**
	 * Runs the provider's refresh on a SynchronizeThread. Only when that refresh reports a change
	 * is the asset reloaded through OERHelper.updateAsset and the panel repopulated through
	 * assetRefreshed. A failure is shown to the user and leaves the panel as it was.
	 */
	protected void refreshAsset() {

		try {
			SynchronizeThread st = new SynchronizeThread();
			st.synchronizeAsset();

			if (st.isRefreshed()) {
				_provider.setAsset(OERHelper.INSTANCE.updateAsset(_provider.getAsset()));
				assetRefreshed();
			}
		} catch (AnnotationException ae) {
			ae.showExceptionDialog(OerEditorBundle.get("SYNCHRONIZING_TITLE"), OerEditorBundle.format("SYNCHRONIZING_FAILED_MSG", _node.getAssetName()));
		}
	}

	/**
	 * Hook run after a synchronization changed the asset or the user declined one; subclasses that
	 * don't use the tabbed panel override it.
	 */
	protected void assetRefreshed() throws AnnotationException {

		populatePanel();
	}

	/**
	 * Without an asset type the panel is only disabled; otherwise it re-queries and, when that
	 * query loaded an asset, runs the one-time synchronization check.
	 */
	protected final void refreshPanel() {

		if (getAssetType() == null) {
			enablePanel(null);
		} else {
			refreshPanelImpl();

			if (_provider != null && _provider.getAsset() != null) {
				maybeRefreshAsset();
			}
		}
	}

	/**
	 * Looks up the asset by type and name on a QueryThread and maps the result onto enablePanel. A
	 * canceled or failed query gives null, an asset not found gives false, and a found asset gives
	 * true and fills the tabs. A new provider is made on every call.
	 */
	protected void refreshPanelImpl() {

		try {
			_provider = getAnnotationProvider();

			QueryThread qt = new QueryThread();
			qt.queryAsset();

			if (qt.isCanceled()) {
				enablePanel(null);
			} else {
				Asset asset = qt.getAsset();

				if (asset == null) {
					enablePanel(false);
				} else {
					// Set before populatePanel so that the context it builds carries the found
					// asset.
					_provider.setAsset(asset);
					enablePanel(true);
					populatePanel();

					_refreshAssetNeeded = true;
				}
			}
		} catch (AnnotationException ae) {
			ae.showExceptionDialog(OerEditorBundle.get("QUERYING_TITLE"), OerEditorBundle.format("QUERYING_FAILED_MSG", _node.getAssetName()));
			enablePanel(null);
		}
	}

	protected AnnotationProvider getAnnotationProvider() {

		return new AnnotationProvider(_node);
	}

	/**
	 * Takes three states. null makes the panel non-editable with both controls disabled. FALSE (no
	 * asset on the server) keeps it editable and enables only the create button. TRUE enables only
	 * the annotation panel. setEditable runs first because the isEditable calls below read it. The
	 * == tests work because the callers' autoboxed true and false are Boolean.TRUE and
	 * Boolean.FALSE.
	 */
	private void enablePanel(Boolean enabled) {

		setEditable(enabled != null);
		refreshHintText(enabled == Boolean.TRUE);
		_createButton.setEnabled(enabled == Boolean.FALSE && isEditable());
		_annotationPanel.setEnabled(enabled == Boolean.TRUE && isEditable());
	}

	/**
	 * Allows creation only when the provider is writable and holds no asset yet, whatever the
	 * caller passes.
	 */
	protected void setEnabledCreateButton(boolean enabled) {

		_createButton.setEnabled(enabled && _provider != null && !_provider.isReadOnly() && _provider.getAsset() == null);
	}

	private void refreshHintText(boolean enabled) {

		String text = getDynamicHintText(enabled);
		_headerPanel.setHintText(text);
	}

	/**
	 * HEADER_HINT_2 is shown for a loaded asset and HEADER_HINT for every other state.
	 */
	protected String getDynamicHintText(boolean enabled) {

		if (enabled) {
			return OerEditorBundle.get("HEADER_HINT_2");
		}
		return OerEditorBundle.get("HEADER_HINT");
	}

	/**
	 * The flag is reset in finally, so an exception from enter doesn't leave setDirty suppressed.
	 */
	protected void populatePanel() throws AnnotationException {

		try {
			_isRefreshing = true;

			AnnotationContext context = newAnnotationContext();
			_annotationPanel.enter(context);
		} finally {
			_isRefreshing = false;
		}
	}

	protected AnnotationContext newAnnotationContext() {

		AnnotationContext context = new AnnotationContext();
		context.setAnnotationProvider(_provider);
		context.setEditorPanel(this);
		return context;
	}

	protected boolean isEditable() {

		// No provider, or a read-only one, overrides the editable state set by enablePanel.
		return _provider != null && !_provider.isReadOnly() && super.isEditable();
	}

	/**
	 * Publishes through a non-interruptible PublishThread. On failure it shows a message, with an
	 * extra line for read-only, duplicate-name or missing-name errors, disables the panel and
	 * skips the re-query. After success or cancellation refreshPanelImpl re-queries, which arms
	 * the synchronization flag without running the check.
	 */
	protected void publishAsset() {

		PublishThread pt = new PublishThread();

		try {
			pt.publishAsset();
		} catch (AnnotationException ae) {
			String message = OerEditorBundle.format("PUBLISHING_FAILED_MSG", _node.getAssetName());

			if (ae instanceof ReadOnlyAnnotationException) {
				message = message + '\n';
				message = message + OerEditorBundle.get("READONLY_REL_MSG");
			} else if (ae instanceof DuplicateException) {
				message = message + '\n';
				message = message + OerEditorBundle.get("DUPLICATE_NAME_MSG");
			} else if (ae instanceof NameRequiredException) {
				message = message + '\n';
				message = message + OerEditorBundle.get("NO_NAME_REL_MSG");
			}

			ae.showExceptionDialog(OerEditorBundle.get("PUBLISHING_TITLE"), message);
			enablePanel(null);
			return;
		}

		if (pt.isCanceled()) {
			MessageDialog.confirm(Ide.getMainWindow(), OerEditorBundle.get("PUBLISHING_CANCELED_MSG"), OerEditorBundle.get("PUBLISHING_TITLE"), null);
		} else {
			MessageDialog.information(Ide.getMainWindow(), OerEditorBundle.format("PUBLISHING_SUCCEEDED_MSG", _node.getAssetName()), OerEditorBundle.get("PUBLISHING_TITLE"), null);
		}

		refreshPanelImpl();
	}

	/**
	 * Edits count only when an asset is loaded and no programmatic fill is under way.
	 */
	protected void setDirty(boolean dirty) {

		if (!_isRefreshing && _provider.getAsset() != null) {
			super.setDirty(dirty);
		}
	}

	/**
	 * leave takes the edited values out of the tabs, the counterpart of the enter call in
	 * populatePanel.
	 */
	protected void onSave() throws AnnotationException {

		AnnotationContext context = newAnnotationContext();
		_annotationPanel.leave(context);
	}

	public void actionPerformed(ActionEvent e) {

		String actionCommand = e.getActionCommand();

		// The command is lowercased first, so "Create" also publishes; a null command is ignored.
		if (actionCommand != null && ACTION_COMMAND_KEY.equals(actionCommand.toLowerCase())) {
			publishAsset();
		}
	}

	/**
	 * _asset stays null when the lookup finds nothing, which refreshPanelImpl treats as an asset
	 * not yet created.
	 */
	private class QueryThread extends ProgressRunnable {

		Asset _asset;

		private QueryThread() {

			setTitle(OerEditorBundle.get("QUERYING_TITLE"));
			setMessage(OerEditorBundle.format("QUERYING_ASSET_MSG", _node.getAssetName()));
		}

		/**
		 * Rethrows an AnnotationException from start() unchanged and wraps any other exception, so
		 * callers handle one exception type; the other two runnables do the same.
		 */
		private void queryAsset() throws AnnotationException {

			try {
				start();
			} catch (Exception e) {
				if (e instanceof AnnotationException) {
					throw (AnnotationException) e;
				}

				throw new AnnotationException(e);
			}
		}

		protected void runImpl() throws Exception {

			_asset = OERHelper.INSTANCE.getAsset(getAssetType(), _node.getAssetName());
		}

		private Asset getAsset() {

			return _asset;
		}
	}

	private class PublishThread extends ProgressRunnable {

		private PublishThread() {

			setTitle(OerEditorBundle.get("PUBLISHING_TITLE"));
			setMessage(OerEditorBundle.format("PUBLISHING_ASSET_MSG", _node.getAssetName()));
			// Marked non-interruptible, unlike the query and synchronize runnables.
			setInterruptible(false);
		}

		private void publishAsset() throws AnnotationException {

			try {
				start();
			} catch (Exception e) {
				if (e instanceof AnnotationException) {
					throw (AnnotationException) e;
				}

				throw new AnnotationException(e);
			}
		}

		protected void runImpl() throws Exception {

			AnnotationContext context = newAnnotationContext();
			// The runnable's progress bar reaches the provider through the context.
			context.setProgressBar(getProgressBar());

			_provider.publishAsset(context);
		}
	}

	private class SynchronizeThread extends ProgressRunnable {

		boolean _refreshed;

		private SynchronizeThread() {

			setTitle(OerEditorBundle.get("SYNCHRONIZING_TITLE"));
			setMessage(OerEditorBundle.format("SYNCHRONIZING_ASSET_MSG", _node.getAssetName()));
		}

		private void synchronizeAsset() throws AnnotationException {

			try {
				start();
			} catch (Exception e) {
				if (e instanceof AnnotationException) {
					throw (AnnotationException) e;
				}

				throw new AnnotationException(e);
			}
		}

		protected void runImpl() throws Exception {

			AnnotationContext context = newAnnotationContext();
			context.setProgressBar(getProgressBar());

			// refreshAsset reloads the asset only when this is true.
			_refreshed = _provider.refreshAsset(context);
		}

		private boolean isRefreshed() {

			return _refreshed;
		}
	}

}
