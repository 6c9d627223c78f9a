/*
 * Produces handler references for the thumbnail routes: removal by id, listing and upload. Each
 * resolves the Thumbnails controller through the application's global settings, falling back to
 * DefaultGlobal. It pairs the call with a HandlerDef holding its verb and prefixed path pattern.
 */
import Routes.{ prefix => _prefix }
import api.ref.HandlerDef

package api.ref {

  class ReverseThumbnails {
  

    def removeThumbnail(id:models.UUID): play.api.mvc.HandlerRef[_] = {
      {
        // DELETE on api/thumbnails/$id sits one segment below the GET list path, and the id cannot
        // contain a slash.
        new play.api.mvc.HandlerRef(
          play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).removeThumbnail(id), HandlerDef(this, "api.Thumbnails", "removeThumbnail", Seq(classOf[models.UUID]), "DELETE", """""", _prefix + """api/thumbnails/$id<[^/]+>""")
        )
      }
    }
  

    def list(): play.api.mvc.HandlerRef[_] = {
      {
        new play.api.mvc.HandlerRef(
          play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).list(), HandlerDef(this, "api.Thumbnails", "list", Seq(), "GET", """""", _prefix + """api/thumbnails""")
        )
      }
    }
  

    def uploadThumbnail(): play.api.mvc.HandlerRef[_] = {
      {
        // Upload posts to api/fileThumbnail, outside api/thumbnails, and carries the thumbnails
        // section banner as its route comment.
        new play.api.mvc.HandlerRef(
          play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).uploadThumbnail(), HandlerDef(this, "api.Thumbnails", "uploadThumbnail", Seq(), "POST", """ ----------------------------------------------------------------------
 THUMBNAILS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/fileThumbnail""")
        )
      }
    }
  
  }

}
