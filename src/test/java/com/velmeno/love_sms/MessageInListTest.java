/*
 * Checks that the message screen lists every line of the served messages.txt in order and that
 * tapping a row sends that row's text.
 */
package com.velmeno.love_sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

public class MessageInListTest extends ServerCase {

	@Test
	public void listsEveryServedMessageInOrderAndSendsTheTappedOne() throws Exception {
		// Each line of the served file is one message.
		List<String> served = Files.readAllLines(new File(StubServer.DATA, "messages.txt").toPath());
		MessageInList screen = Robolectric.buildActivity(MessageInList.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.list_messages);
		// The fetch runs in the background, so the test waits until the row count matches.
		waitFor(() -> list.getAdapter().getCount() == served.size());
		for (int i = 0; i < served.size(); i++)
			assertEquals(served.get(i), list.getAdapter().getItem(i));

		shadowOf(list).performItemClick(1);
		// The started intent is a chooser whose EXTRA_INTENT is the text/plain send intent.
		Intent message = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", message.getType());
		assertEquals(served.get(1), message.getStringExtra(Intent.EXTRA_TEXT));
	}
}
