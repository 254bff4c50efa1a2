/*
 * Checks under Robolectric that the running application is a GameApp and that Res.string.app_name
 * resolves to the expected name. It also checks that each int field of each Res group, leaving out
 * the styleable group, resolves to a resource of the com.tallara.puzzlebubble package.
 */
package com.tallara.puzzlebubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

	@Test
	public void theAppStartsAsGameAppAndResReachesItsOwnResources() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof GameApp);
		assertEquals("Tallara Bubbles", app.getString(Res.string.app_name));
		for (Field group : Res.class.getFields()) {
			for (Field id : group.getType().getFields()) {
				if (id.getType() == int.class && group.getType() != R.styleable.class) {
					assertEquals(id.getName(), "com.tallara.puzzlebubble",
							app.getResources().getResourcePackageName(id.getInt(null)));
				}
			}
		}
		// The styleable group is checked differently: its Bubble array must start with the id of
		// Res.attr.bubbleColor.
		assertEquals(Res.attr.bubbleColor, Res.styleable.Bubble[0]);
	}
}
