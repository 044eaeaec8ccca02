package app.ui7;

public abstract class NavTarget {
   /**
    * Only Url and HtmlContent are handled; any other subclass throws.
    */
   public final String getUrl() {
      String url;
      if (this instanceof Url) {
         url = ((Url)this).url;
      } else {
         if (!(this instanceof HtmlContent)) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         url = ((HtmlContent)this).getBaseUrl();
      }

      return url;
   }
}
