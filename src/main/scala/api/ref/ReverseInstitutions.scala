/*
 * Builds a handler reference for the POST route that adds an institution. The institution string
 * is passed to the action but has no place in the path pattern.
 */
import Routes.{ prefix => _prefix }
import api.ref.HandlerDef

package api.ref {

  class ReverseInstitutions {
  

    def addinstitution(institution:String): play.api.mvc.HandlerRef[_] = {
      {
        new play.api.mvc.HandlerRef(
          play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Institutions]).addinstitution(institution), HandlerDef(this, "api.Institutions", "addinstitution", Seq(classOf[String]), "POST", """""", _prefix + """api/institutions/addinstitution""")
        )
      }
    }
  
  }

}
