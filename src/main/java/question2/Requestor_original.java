package question2;

/**
 *    <b>Requestor</b>  
 * <p>
 * Insérez dans le code de ce requestor en RMI deux patterns de l'environnement
 * JMS qui vous paraitrons approprié pour ce code. l'un des deux aura pour but d'attendre la
 * réponse pendant un certain timeout.
 */
public class Requestor_original {
}
