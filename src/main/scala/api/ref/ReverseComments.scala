/*
 * Produces handler references for three comment routes. Each reference couples a controller action
 * call with a HandlerDef that names the controller, method, parameter types, HTTP verb, route
 * comment and path pattern. The shared prefix is prepended to each pattern.
 */
import Routes.{ prefix => _prefix }
import api.ref.HandlerDef

package api.ref {

  class ReverseComments {
  

    def editComment(id:models.UUID): play.api.mvc.HandlerRef[_] = {
      {
        // The controller instance comes from the running application's global settings, falling
        // back to DefaultGlobal when no application is started.
        new play.api.mvc.HandlerRef(
          play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Comments]).editComment(id), HandlerDef(this, "api.Comments", "editComment", Seq(classOf[models.UUID]), "POST", """""", _prefix + """api/comment/$id<[^/]+>/editComment""")
        )
      }
    }
  

    def comment(id:models.UUID): play.api.mvc.HandlerRef[_] = {
      {
        // The route comment here holds the section banner text; the id segment matches any
        // characters except a slash.
        new play.api.mvc.HandlerRef(
          play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Comments]).comment(id), HandlerDef(this, "api.Comments", "comment", Seq(classOf[models.UUID]), "POST", """ ----------------------------------------------------------------------
 COMMENTS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/comment/$id<[^/]+>""")
        )
      }
    }
  

    def removeComment(id:models.UUID): play.api.mvc.HandlerRef[_] = {
      {
        // Same id segment as comment, but under DELETE with a trailing removeComment segment.
        new play.api.mvc.HandlerRef(
          play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Comments]).removeComment(id), HandlerDef(this, "api.Comments", "removeComment", Seq(classOf[models.UUID]), "DELETE", """""", _prefix + """api/comment/$id<[^/]+>/removeComment""")
        )
      }
    }
  
  }

}
