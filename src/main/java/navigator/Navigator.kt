package navigator

/** What the customer screen hands its archive action beside the repository; the action asks nothing of it. */
interface Navigator
