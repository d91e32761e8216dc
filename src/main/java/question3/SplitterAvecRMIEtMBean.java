package question3;

/*

terminal 1>export JAVA_HOME=/Library/Java/Home; export PATH=$JAVA_HOME/bin:$PATH
terminal 1>rmiregistry
terminal 1>cd /opt/workspace/ace/java/question3/
terminal 1>javac question2/SplitterI.java
// ATTENTION : pas de .java dans le nom de la classe !
terminal 1>rmic question2.SplitterRMI question2.Splitter
// il ne faut pas avoir une ligne universer.add(java.lan.String) dans security.policy
terminal 1>vim /Library/Java/Home/lib/security/java.policy
terminal 1>java question3.SplitterAgent
// attendre le signal "prêt"

terminal 1>cd /opt/workspace/ace/java/question3/
terminal 1>java question2.SplitterSend
*/

public class SplitterAvecRMIEtMBean {
}
