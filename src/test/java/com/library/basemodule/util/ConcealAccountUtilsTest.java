/*
 * Pins the account checks and masks: an 11-digit number starting with 1 passes, while one of 10
 * digits or one starting with 2 fails; an email needs a domain; null fails both checks; and input
 * too short to mask comes back unchanged.
 */
package com.library.basemodule.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account texts of the withdraw screens: which check an account passes and how it is masked. */
public class ConcealAccountUtilsTest {

    @Test
    public void mobileAccountsAreCheckedAndMasked() {
        assertTrue(RegexUtils.isMobileSimple("13800138000"));
        assertFalse(RegexUtils.isMobileSimple("1380013800"));
        assertFalse(RegexUtils.isMobileSimple("23800138000"));
        assertFalse(RegexUtils.isMobileSimple(null));
        // The first three and last four of the eleven digits stay, and the middle four become
        // stars.
        assertEquals("138****8000", ConcealAccountUtils.phoneConceal("13800138000"));
    }

    @Test
    public void emailAccountsAreCheckedAndMasked() {
        assertTrue(RegexUtils.isEmail("zhangsan@qq.com"));
        assertFalse(RegexUtils.isEmail("zhangsan@"));
        assertFalse(RegexUtils.isEmail("13800138000"));
        assertFalse(RegexUtils.isEmail(null));
        // The local part keeps up to three characters followed by four stars, so a two-character
        // one keeps both; the domain is kept whole.
        assertEquals("zha****@qq.com", ConcealAccountUtils.emailConceal("zhangsan@qq.com"));
        assertEquals("ab****@qq.com", ConcealAccountUtils.emailConceal("ab@qq.com"));
    }

    @Test
    public void shortOrEmptyInputIsShownAsIs() {
        assertEquals("", ConcealAccountUtils.phoneConceal(""));
        assertEquals("123", ConcealAccountUtils.phoneConceal("123"));
        assertEquals("", ConcealAccountUtils.emailConceal(""));
        assertEquals("abc", ConcealAccountUtils.emailConceal("abc"));
    }
}
