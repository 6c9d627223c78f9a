/*
 * Builds the handler reference for the POST sendEmail route, which calls sendExceptionEmail with
 * no arguments on the api.Events controller instance taken from the application's global settings
 * or from DefaultGlobal.
 */
import Routes.{prefix => _prefix}
import api.ref.HandlerDef

package api.ref {

  class ReverseEvents {

    def sendExceptionEmail(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Events]).sendExceptionEmail(), HandlerDef(this, "api.Events", "sendExceptionEmail", Seq(), "POST", """""", _prefix + """sendEmail""")
    )
  
  }


}
