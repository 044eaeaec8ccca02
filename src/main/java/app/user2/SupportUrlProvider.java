/*
 * Zero-argument callback that builds a support URL from FaqLinkProvider.languageTag(). Kind 0
 * formats the short template, and any other kind formats the template with the Android category
 * path. invoke forwards to supportUrl in every case. The string is formatted fresh on each call,
 * so a changed language tag shows up without building a new provider.
 */
package app.user2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.RenderHelpers;

public final class SupportUrlProvider extends Lambda implements Function0 {

    public final int kind;

    public final FaqLinkProvider owner;

    public SupportUrlProvider(FaqLinkProvider faqLinkProvider, int kind) {
        super(0);
        this.kind = kind;
        this.owner = faqLinkProvider;
    }

    public final String supportUrl() {
        int i = this.kind;
        FaqLinkProvider provider = this.owner;
        switch(i) {
         case 0:
            // languageTag is static, so this call only makes a null owner fail here with
            // NullPointerException.
            provider.getClass();
            // The single %s is replaced by the tag. A tag of "en" makes the URL end in /en, and in
            // the other template the tag sits before /categories.
            return RenderHelpers.formatChecked(
                new Object[]{FaqLinkProvider.languageTag()},
                1,
                "https://support.vendor.example/%s",
                "format(...)");
         default:
            provider.getClass();
            return RenderHelpers.formatChecked(
                new Object[]{FaqLinkProvider.languageTag()},
                1,
                "https://support.vendor.example/%s/categories/272130-android",
                "format(...)");
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch(i) {
         case 0:
            return supportUrl();
         default:
            return supportUrl();
        }
    }
}
