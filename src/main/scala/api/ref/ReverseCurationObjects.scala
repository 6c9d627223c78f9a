/*
 * Builds handler references for the curation-object routes. Each method gets the
 * api.CurationObjects controller instance from the running application's global settings, or from
 * play.api.DefaultGlobal when no application is running, and calls the matching action with its
 * arguments. It pairs that call with a HandlerDef naming the controller, the method, the parameter
 * types, the HTTP verb and the path pattern under the routes prefix.
 */
import Routes.{prefix => _prefix}
import api.ref.HandlerDef
import models.UUID

package api.ref {

  class ReverseCurationObjects {

    /**
     * The $id<[^/]+> segment matches one or more characters other than a slash, so an id never
     * spans two path segments.
     */
    def findMatchmakingRepositories(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.CurationObjects]).findMatchmakingRepositories(id), HandlerDef(this, "api.CurationObjects", "findMatchmakingRepositories", Seq(classOf[UUID]), "POST", """""", _prefix + """spaces/curations/$id<[^/]+>/matchmaker""")
    )
  
    /**
     * Unlike the other routes here, this path sits under api/curations instead of
     * spaces/curations.
     */
    def getCurationObjectOre(curationId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.CurationObjects]).getCurationObjectOre(curationId), HandlerDef(this, "api.CurationObjects", "getCurationObjectOre", Seq(classOf[UUID]), "GET", """""", _prefix + """api/curations/$curationId<[^/]+>/ore""")
    )
  
    /**
     * The two UUID classes in the Seq follow the argument order id, curationFileId, which is the
     * same order as the path segments.
     */
    def deleteCurationFiles(id:UUID, curationFileId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.CurationObjects]).deleteCurationFiles(id, curationFileId), HandlerDef(this, "api.CurationObjects", "deleteCurationFiles", Seq(classOf[UUID], classOf[UUID]), "DELETE", """""", _prefix + """spaces/curations/$id<[^/]+>/files/$curationFileId<[^/]+>""")
    )
  
    /**
     * The literal retract segment comes before the id, which keeps this DELETE path distinct from
     * the one used by deleteCurationFiles.
     */
    def retractCurationObject(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.CurationObjects]).retractCurationObject(id), HandlerDef(this, "api.CurationObjects", "retractCurationObject", Seq(classOf[UUID]), "DELETE", """""", _prefix + """spaces/curations/retract/$id<[^/]+>""")
    )
  
    def getCurationFiles(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.CurationObjects]).getCurationFiles(id), HandlerDef(this, "api.CurationObjects", "getCurationFiles", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/curations/$id<[^/]+>/curationFile""")
    )
  
  }


}
