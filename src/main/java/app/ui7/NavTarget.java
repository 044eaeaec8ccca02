package app.ui7;

public abstract class NavTarget {
   /**
    * Only UrlRequest and HtmlContent are handled; any other subclass throws.
    */
   public final String getUrl() {
      String url;
      if (this instanceof UrlRequest) {
         url = ((UrlRequest)this).url;
      } else {
         if (!(this instanceof HtmlContent)) {
            throw new xm.o_2(0);
         }

         url = ((HtmlContent)this).baseUrl;
      }

      return url;
   }
}
