package oracle.jdevimpl.oereditor;

import java.util.function.Function;

import example.ExampleNode;

/**
 * A caller's node: the example's node, with a tabbed panel that works with the caller's own
 * provider.
 */
class CallerNode extends ExampleNode
{
	private final Function<CallerNode, AnnotationProvider> _providers;

	/** Creates the node of an ADF service; each query gets its provider from providers. */
	CallerNode(String assetName, Function<CallerNode, AnnotationProvider> providers)
	{
		super(assetName, OERConstants.ASSET_TYPE_ADF_SERVICE, false);
		_providers = providers;
	}

	/** Returns the caller's tabbed panel. */
	@Override
	public OerEditorPanel getEditorPanel(OerEditor editor)
	{
		return new AbstractOerEditorPanel(editor)
		{
			@Override
			protected AnnotationProvider getAnnotationProvider()
			{
				return _providers.apply(CallerNode.this);
			}

			@Override
			protected String getHelpUrl()
			{
				return "caller";
			}
		};
	}
}
