/*
 * Base class for console page tests: before each test it opens a fresh HtmlUnit client with CSS
 * off and one set of credentials, and it closes that client after the test. Helpers open a console
 * path, fill inputs, pick options, read values, click, tick row checkboxes and read page text. All
 * of them find elements by id except the checkbox helper, which uses XPath; the database comes
 * from DbSupport.
 */
package com.cyvolio.riskcontral.web;

import com.cyvolio.riskcontral.DbSupport;
import com.gargoylesoftware.htmlunit.DefaultCredentialsProvider;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;

import org.junit.After;
import org.junit.Before;

/**
 * The console as the build starts it, signed in as the realm's user.
 */
public abstract class ConsoleSupport extends DbSupport {

	protected WebClient client;

	@Before
	public void signIn() {
		client = new WebClient();
		client.getOptions().setCssEnabled(false);
		DefaultCredentialsProvider credentials = new DefaultCredentialsProvider();
		credentials.addCredentials("admin", "admin");
		client.setCredentialsProvider(credentials);
	}

	@After
	public void close() {
		client.close();
	}

	protected HtmlPage open(String path) throws Exception {
		// The port comes from the jetty.port system property, defaulting to 8080, under the
		// riskcontral context path.
		return client.getPage("http://localhost:" + System.getProperty("jetty.port", "8080") + "/riskcontral/" + path);
	}

	protected static void fill(HtmlPage page, String... idsAndValues) {
		// Arguments come as id, value pairs; an odd count throws on the missing value.
		for (int i = 0; i < idsAndValues.length; i += 2) {
			// HtmlUnit throws ElementNotFoundException for an unknown id, so a wrong id fails the
			// test at once.
			page.<HtmlInput>getHtmlElementById(idsAndValues[i]).setValueAttribute(idsAndValues[i + 1]);
		}
	}

	protected static void select(HtmlPage page, String id, String value) {
		HtmlSelect select = page.getHtmlElementById(id);
		select.setSelectedAttribute(value, true);
	}

	protected static String value(HtmlPage page, String id) {
		return page.<HtmlInput>getHtmlElementById(id).getValueAttribute();
	}

	protected static HtmlPage click(HtmlPage page, String id) throws Exception {
		// This returns the page the click leads to, and callers continue with that page in place
		// of the old one.
		return page.<HtmlElement>getHtmlElementById(id).click();
	}

	/** Ticks the row checkbox of each seqid. */
	protected static void check(HtmlPage page, long... seqids) {
		for (long seqid : seqids) {
			// Checkboxes are found by name seqids and by value; with no match getFirstByXPath
			// returns null and setChecked throws NullPointerException.
			page.<HtmlInput>getFirstByXPath("//input[@name='seqids' and @value='" + seqid + "']").setChecked(true);
		}
	}

	protected static String text(HtmlPage page) {
		return page.asNormalizedText();
	}

}
