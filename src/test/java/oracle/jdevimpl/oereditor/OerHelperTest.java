/*
 * Checks repository helpers and value-list combo boxes. A relationship is listed only from its
 * target, keyed by the source's name and filtered by type, and it disappears once deleted.
 * checkDuplicateAsset throws for a name and version already taken. A DirtyableComboBox gets an
 * empty entry followed by the list's values; an unknown list gives no entries. Selecting a value
 * marks the node dirty even after populate has failed.
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import example.ExampleNode;
import oracle.jdeveloper.oer.Asset;
import oracle.jdevimpl.oereditor.controls.DirtyableComboBox;

/**
 * Relationships, duplicate checks and value lists.
 */
class OerHelperTest
{
	@Test
	void relationshipsAreCreatedListedBySourceAndTypeAndDeleted() throws Exception
	{
		Ui.freshConnection();
		Asset service = publish("OrderService");
		Asset sdo = publish("OrderSDO");
		OERHelper.INSTANCE.createRelationship(service, sdo, OERConstants.RELATIONSHIP_TYPE_HANDLE);

		// The map is keyed by source asset name; asking the source itself, or asking another
		// relationship type, gives an empty map.
		Map<String, Asset> sources = OERHelper.INSTANCE.getRelationships(sdo, OERConstants.RELATIONSHIP_TYPE_HANDLE);
		assertEquals(List.of("OrderService"), new ArrayList<String>(sources.keySet()));
		assertEquals(service, sources.get("OrderService"));
		assertTrue(OERHelper.INSTANCE.getRelationships(service, OERConstants.RELATIONSHIP_TYPE_HANDLE).isEmpty());
		assertTrue(OERHelper.INSTANCE.getRelationships(sdo, OERConstants.RELATIONSHIP_TYPE_REFERENCE).isEmpty());

		OERHelper.INSTANCE.deleteRelationship(service, sdo, OERConstants.RELATIONSHIP_TYPE_HANDLE);
		assertTrue(OERHelper.INSTANCE.getRelationships(sdo, OERConstants.RELATIONSHIP_TYPE_HANDLE).isEmpty());
	}

	@Test
	void checkDuplicateAssetThrowsForATakenNameAndVersion() throws Exception
	{
		Ui.freshConnection();
		publish("Taken");
		assertThrows(DuplicateException.class, () -> OERHelper.INSTANCE.checkDuplicateAsset("Taken", OERConstants.ASSET_VERSION));
		// A free name returns normally.
		OERHelper.INSTANCE.checkDuplicateAsset("Free", OERConstants.ASSET_VERSION);
	}

	@Test
	void comboBoxGetsAnEmptyEntryThenTheListsValuesAndNothingForAnUnknownList() throws Exception
	{
		String connection = Ui.freshConnection();
		ExampleNode node = new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, false);
		Ui.publish(node);
		OerEditorPanel panel = (OerEditorPanel) Ui.open(node).getGUI();
		assertEquals(List.of("", "Active", "Deprecated"), items(panel, OERConstants.ACCEPTABLE_VALUES_LIFECYCLE));
		// An unknown list gives no items at all, not even the empty entry.
		assertEquals(List.of(), items(panel, "FusionApps: Unknown"));

		// A value list that cannot be resolved fails populate, and a later selection still marks the
		// node dirty.
		DirtyableComboBox combo = Ui.edt(() -> new DirtyableComboBox(panel, OERConstants.ACCEPTABLE_VALUES_LIFECYCLE));
		// Without the connection property the value list cannot be resolved and populate throws;
		// the property is restored before the selection.
		System.clearProperty("oer.connection");
		assertThrows(AnnotationException.class, () -> Ui.run(combo::populate));
		System.setProperty("oer.connection", connection);
		Ui.run(() ->
		{
			// The combo is made editable so that "Active" can be selected although populate added
			// no items.
			combo.setEditable(true);
			combo.setSelectedItem("Active");
		});
		assertTrue(node.hasOerChanges());
	}

	/** Publishes an ADF service asset of that name, as the editor does, and returns it. */
	private static Asset publish(String assetName) throws Exception
	{
		return Ui.publish(new ExampleNode(assetName, OERConstants.ASSET_TYPE_ADF_SERVICE, false)).getAsset();
	}

	/** Returns the items of a combo box of the panel populated from the value list. */
	private static List<Object> items(OerEditorPanel panel, String valueListName) throws Exception
	{
		return Ui.edt(() ->
		{
			// The box is created and populated on the event thread, and its items are read there.
			DirtyableComboBox combo = new DirtyableComboBox(panel, valueListName);
			combo.populate();
			List<Object> items = new ArrayList<Object>();
			for (int i = 0; i < combo.getItemCount(); i++)
				items.add(combo.getItemAt(i));
			return items;
		});
	}
}
