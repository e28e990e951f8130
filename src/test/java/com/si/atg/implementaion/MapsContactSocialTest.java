/*
 * Robolectric tests for the maps, contact and social screens reached from the home activity, and
 * for the Integration web page. fromHome builds MainActivity, clicks one of its buttons and passes
 * the returned intent to open, which yields the target screen. The tests then click that screen's
 * buttons and check the action, data or component of each intent that clickAndNext returns.
 * integration and loaded build Integration directly from a "Type" extra, so the last test can
 * check each type's page and that followed links stay inside the same WebView.
 */
package com.si.atg.implementaion;

import static com.si.atg.implementaion.HomeTest.clickAndNext;
import static com.si.atg.implementaion.HomeTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MapsContactSocialTest {

	/**
	 * T is inferred from the caller's assignment, so a button that opens a different screen fails
	 * with a ClassCastException at the call site.
	 */
	static <T extends Activity> T fromHome(int button) throws Exception {
		return open(clickAndNext(Robolectric.buildActivity(MainActivity.class).setup().get(), button));
	}

	/**
	 * Builds Integration from an intent carrying only the Type extra and skips Social, so any
	 * string can be tried, including mixed case and unknown types.
	 */
	static WebView integration(String type) {
		Integration page = Robolectric.buildActivity(Integration.class, new Intent().putExtra("Type", type)).setup().get();
		return (WebView) page.findViewById(R.id.integration_view);
	}

	/**
	 * Gives null when the page loaded no URL, which the "OTHER" case below relies on.
	 */
	static String loaded(String type) {
		return shadowOf(integration(type)).getLastLoadedUrl();
	}

	@Test
	public void mapsOpenTheTwoPlacesAndTheRoute() throws Exception {
		Maps maps = fromHome(R.id.home_maps_button);
		Intent head = clickAndNext(maps, R.id.head_office_map);
		assertEquals(Intent.ACTION_VIEW, head.getAction());
		// The exact strings fix the coordinate format and the label in parentheses, so any change
		// to how they are printed fails here.
		assertEquals("geo:0,0?q=51.500000,-0.100000(Head Office)", head.getDataString());
		assertEquals("geo:0,0?q=52.500000,-2.100000(Training Center)", clickAndNext(maps, R.id.training_map).getDataString());
		assertEquals("http://www.bike-academy.example/files/route-map.pdf", clickAndNext(maps, R.id.route).getDataString());
	}

	@Test
	public void contactShowsTheDetailsAndItsFourButtonsWork() throws Exception {
		Contact contact = fromHome(R.id.home_contact_button);
		// contains rather than equals, so the rest of each address block can change. This screen
		// spells the second name Centre, while the map label above spells it Center, and each
		// assertion fixes its own screen's text.
		assertTrue(YourBikeTest.text(contact.getWindow().getDecorView(), R.id.contact_head_office).contains("Head Office"));
		assertTrue(YourBikeTest.text(contact.getWindow().getDecorView(), R.id.contact_training_center).contains("Training Centre"));
		assertEquals(Maps.class.getName(), clickAndNext(contact, R.id.contact_map).getComponent().getClassName());
		Intent dial = clickAndNext(contact, R.id.contact_phone);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:02079460000", dial.getDataString());
		// Email goes through a chooser, so the send intent is read from the chooser's
		// EXTRA_INTENT.
		Intent chooser = clickAndNext(contact, R.id.email);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("info@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(Enquiry.class.getName(), clickAndNext(contact, R.id.contact_enquiry).getComponent().getClassName());
	}

	@Test
	public void socialButtonsOpenIntegrationWithTheirType() throws Exception {
		Social social = fromHome(R.id.home_social_button);
		int[] buttons = {R.id.social_fb, R.id.social_twitter, R.id.social_youtube, R.id.social_linkedin};
		String[] types = {"FB", "TWITTER", "YOUTUBE", "LINKEDIN"};
		// buttons[i] is paired with types[i], so the two arrays must keep the same length and
		// order.
		for (int i = 0; i < buttons.length; i++) {
			Intent intent = clickAndNext(social, buttons[i]);
			assertEquals(types[i], intent.getStringExtra("Type"));
			// Starts Integration with each type, and the test fails if any of them throws during
			// setup.
			open(intent);
		}
	}

	@Test
	public void eachTypeLoadsItsPageAndLinksStayInTheWebView() {
		assertEquals("http://www.facebook.com/examplecompany", loaded("FB"));
		// Lower-case "twitter" is given here while Social sends "TWITTER". The lower-case form
		// must still load the Twitter page.
		assertEquals("https://twitter.com/examplecompany", loaded("twitter"));
		assertEquals("http://www.youtube.com/user/examplecompany", loaded("YOUTUBE"));
		assertEquals("http://www.linkedin.com/groups/examplecompany", loaded("LINKEDIN"));
		assertEquals("http://www.company.example/files/298-EmeraldSpread.pdf", loaded("PDF"));
		assertNull(loaded("OTHER"));

		WebView view = integration("FB");
		ShadowWebView shadow = shadowOf(view);
		// shouldOverrideUrlLoading returns true and the link becomes the last loaded URL. So the
		// client loads links into this same WebView itself.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "http://www.facebook.com/examplecompany/photos"));
		assertEquals("http://www.facebook.com/examplecompany/photos", shadow.getLastLoadedUrl());
	}
}
