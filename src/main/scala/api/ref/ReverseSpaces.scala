/*
 * Builds HandlerRef values for the actions of the api.Spaces controller. Each one pairs a call on
 * the controller instance with a HandlerDef that records the controller and method names, the
 * parameter classes, the HTTP verb, the route comment and the URL pattern. The controller instance
 * comes from the running application's global settings, or from Play's DefaultGlobal when no
 * application is started. Every URL pattern begins with the prefix imported from Routes as
 * _prefix, so changing that prefix moves all of them. The methods share no state and may be called
 * in any order.
 */
import Routes.{prefix => _prefix}
package api.ref {
  import models.UUID

  // Handler references for the api.Spaces controller, resolved through the current application's global settings
  class ReverseSpaces {

    /**
     * Both UUIDs are path placeholders. Each `<[^/]+>` matches one non-empty segment without
     * slashes, so a path looks like api/spaces/abc/addDatasetToSpace/def.
     */
    def addDatasetToSpace(spaceId:UUID, datasetId:UUID): play.api.mvc.HandlerRef[_] = {
      // Play.maybeApplication is None when no application is running. In that case the controller
      // lookup falls back to DefaultGlobal, and every method below resolves api.Spaces the same
      // way.
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).addDatasetToSpace(spaceId, datasetId), HandlerDef(this, "api.Spaces", "addDatasetToSpace", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/spaces/$spaceId<[^/]+>/addDatasetToSpace/$datasetId<[^/]+>""")
      )
    }
  
    /**
     * Uses the same pattern, api/spaces/$id, as get. Only the DELETE verb here, against GET there,
     * tells the two routes apart.
     */
    def removeSpace(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).removeSpace(id), HandlerDef(this, "api.Spaces", "removeSpace", Seq(classOf[UUID]), "DELETE", """""", _prefix + """api/spaces/$id<[^/]+>""")
      )
    }
  
    /**
     * The HandlerDef's parameter class list follows the call's argument order: spaceId first, then
     * datasetId.
     */
    def removeDataset(spaceId:UUID, datasetId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).removeDataset(spaceId, datasetId), HandlerDef(this, "api.Spaces", "removeDataset", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/spaces/$spaceId<[^/]+>/removeDataset/$datasetId<[^/]+>""")
      )
    }
  
    /**
     * The path pattern holds only id. The name argument is passed to the controller and listed as
     * a String parameter, but it has no placeholder in the URL.
     */
    def follow(id:UUID, name:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).follow(id, name), HandlerDef(this, "api.Spaces", "follow", Seq(classOf[UUID], classOf[String]), "POST", """""", _prefix + """api/spaces/$id<[^/]+>/follow""")
      )
    }
  
    /**
     * No parameters, so the class list is the empty Seq(). This shares the path api/spaces with
     * list and differs only by the POST verb.
     */
    def createSpace(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).createSpace(), HandlerDef(this, "api.Spaces", "createSpace", Seq(), "POST", """""", _prefix + """api/spaces""")
      )
    }
  
    /**
     * Mirrors follow. The id is in the path, name is not, and only the trailing segment unfollow
     * differs.
     */
    def unfollow(id:UUID, name:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).unfollow(id, name), HandlerDef(this, "api.Spaces", "unfollow", Seq(classOf[UUID], classOf[String]), "POST", """""", _prefix + """api/spaces/$id<[^/]+>/unfollow""")
      )
    }
  
    /**
     * A single id placeholder followed by the fixed segment updateUsers.
     */
    def updateUsers(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).updateUsers(id), HandlerDef(this, "api.Spaces", "updateUsers", Seq(classOf[UUID]), "POST", """""", _prefix + """api/spaces/$id<[^/]+>/updateUsers""")
      )
    }
  
    /**
     * Declared with GET, while updateUsers on the sibling path uses POST. The removeUser string
     * has no placeholder in the pattern.
     */
    def removeUser(id:UUID, removeUser:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).removeUser(id, removeUser), HandlerDef(this, "api.Spaces", "removeUser", Seq(classOf[UUID], classOf[String]), "GET", """""", _prefix + """api/spaces/$id<[^/]+>/removeUser""")
      )
    }
  
    /**
     * Same shape as addDatasetToSpace: two UUID segments around the fixed word
     * addCollectionToSpace.
     */
    def addCollectionToSpace(spaceId:UUID, collectionId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).addCollectionToSpace(spaceId, collectionId), HandlerDef(this, "api.Spaces", "addCollectionToSpace", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/spaces/$spaceId<[^/]+>/addCollectionToSpace/$collectionId<[^/]+>""")
      )
    }
  
    def get(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).get(id), HandlerDef(this, "api.Spaces", "get", Seq(classOf[UUID]), "GET", """""", _prefix + """api/spaces/$id<[^/]+>""")
      )
    }
  
    /**
     * None of the three arguments appears in the path api/spaces/canEdit. classOf[Option[String]]
     * erases to the plain Option class at runtime, so both optional parameters record the same
     * class.
     */
    def listCanEdit(title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).listCanEdit(title, date, limit), HandlerDef(this, "api.Spaces", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", _prefix + """api/spaces/canEdit""")
      )
    }
  
    /**
     * Edits go to api/spaces/$id/update with POST, not to the bare api/spaces/$id path that get
     * and removeSpace use.
     */
    def updateSpace(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).updateSpace(id), HandlerDef(this, "api.Spaces", "updateSpace", Seq(classOf[UUID]), "POST", """""", _prefix + """api/spaces/$id<[^/]+>/update""")
      )
    }
  
    def list(title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = {
      // This is the only HandlerDef here with a non-empty comment string. It carries the banner
      // text that heads the spaces section.
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).list(title, date, limit), HandlerDef(this, "api.Spaces", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """ ----------------------------------------------------------------------
 SPACES ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/spaces""")
      )
    }
  
    /**
     * Shares the two-UUID pattern of removeDataset, with collectionId in the second placeholder.
     */
    def removeCollection(spaceId:UUID, collectionId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Spaces]).removeCollection(spaceId, collectionId), HandlerDef(this, "api.Spaces", "removeCollection", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/spaces/$spaceId<[^/]+>/removeCollection/$collectionId<[^/]+>""")
      )
    }
  
  }

}
